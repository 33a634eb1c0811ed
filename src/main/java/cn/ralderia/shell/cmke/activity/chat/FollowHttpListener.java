/*
 * Receives the outcome of the follow request. On failure it stops the loading indicator and shows
 * a network error toast. On success it strips the function wrapper from the response and has
 * AsyncTaskRunner run ParseArticleCallback and FollowResultCallback on it.
 */
package cn.ralderia.shell.cmke.activity.chat;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

/**
 * Follow Interaction HttpRequestListener
 */
final class FollowHttpListener implements HttpRequestListener {
	final CMChatActivity activity;

	FollowHttpListener(final CMChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void httpRequestDidFail(final HttpRequester requester,
			final String requestName, final String key) {
		this.activity.stopLoading2();
		ToastHelper.showMessage(this.activity, "操作失败，请检查网络");
	}

	@Override
	public final void httpRequestDidFinish(final HttpRequester requester,
			final String requestName,
			final String response, final String key) {
		// Loading is not stopped on this path; FollowResultCallback calls stopLoading2 once the
		// parsed result arrives.
		final String json = AppUtils.removeFunctionWrapper(response,
				"null");
		AsyncTaskRunner.runAsync(new ParseArticleCallback(
				this, json), new FollowResultCallback(
				this));
	}
}
