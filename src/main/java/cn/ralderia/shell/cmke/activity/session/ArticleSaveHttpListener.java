/*
 * Receives the HTTP outcome of saving an article. On failure it stops loading and shows a network
 * toast. On success it unwraps the response and parses it asynchronously with
 * ArticleSaveParseTask. It forwards notify and stopLoading unchanged into ArticleSaveCallback,
 * which acts on the reply's status.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class ArticleSaveHttpListener implements HttpRequestListener {
	/**
	 * These flags are not read here; they are only carried through to ArticleSaveCallback.
	 */
	private final boolean notify;
	private final boolean stopLoading;
	final CMSessionUserInfoEditing4CreatorActivity activity;

	ArticleSaveHttpListener(
			final CMSessionUserInfoEditing4CreatorActivity activity,
			final boolean notify,
			final boolean stopLoading) {
		this.activity = activity;
		this.notify = notify;
		this.stopLoading = stopLoading;
	}

	@Override
	public void httpRequestDidFail(final HttpRequester requester,
			final String requestName, final String key) {
		activity.stopLoading2();
		ToastHelper.showMessage(activity, "保存失败，请检查网络");
	}

	@Override
	public void httpRequestDidFinish(final HttpRequester requester,
			final String requestName, final String response, final String key) {
		final String json = AppUtils.removeFunctionWrapper(response, "null");
		AsyncTaskRunner.runAsync(new ArticleSaveParseTask(this, json),
				new ArticleSaveCallback(this, notify, stopLoading));

	}
}
