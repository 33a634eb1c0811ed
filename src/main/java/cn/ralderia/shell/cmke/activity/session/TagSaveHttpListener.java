/*
 * Receives the HTTP outcome of creating a tag. On failure it stops loading and shows a network
 * toast. On success it unwraps the response and parses it asynchronously with TagArticleParseTask.
 * The result goes to TagSaveCallback, which gets the typed tag so it can show or report it.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class TagSaveHttpListener implements HttpRequestListener {
	private final String tag;
	final CMSessionUserInfoEditing4CreatorActivity activity;

	TagSaveHttpListener(
			final CMSessionUserInfoEditing4CreatorActivity activity,
			final String tag) {
		this.activity = activity;
		this.tag = tag;
	}

	@Override
	public void httpRequestDidFail(final HttpRequester requester,
			final String requestName, final String key) {
		// The failure path must end loading itself because no callback runs after it.
		activity.stopLoading2();
		ToastHelper.showMessage(activity, "操作失败，请检查网络");
	}

	@Override
	public void httpRequestDidFinish(final HttpRequester requester,
			final String requestName, final String response, final String key) {
		final String json = AppUtils.removeFunctionWrapper(response, "null");
		AsyncTaskRunner.runAsync(new TagArticleParseTask(this, json),
				new TagSaveCallback(this, tag));
	}
}
