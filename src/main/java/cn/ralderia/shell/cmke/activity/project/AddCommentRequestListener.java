/*
 * Handles the outcome of an HTTP request made for CMAddCommentActivity. On failure it ends the
 * activity's loading state and shows a toast asking the user to check the network. On success it
 * passes the response through AppUtils.removeFunctionWrapper and hands the cleaned text to
 * AsyncTaskRunner. The runner gets an ArticleDetailCallback built from that text and a
 * CommentResultCallback, both tied back to this listener.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class AddCommentRequestListener implements HttpRequestListener {
	final CMAddCommentActivity activity;

	AddCommentRequestListener(final CMAddCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void httpRequestDidFail(final HttpRequester requester,
			final String requestName, final String key) {
		// Loading is stopped before the toast, so the indicator does not stay up after a failed
		// request.
		this.activity.stopLoading2();
		ToastHelper.showMessage(this.activity, "操作失败，请检查网络");
	}

	@Override
	public final void httpRequestDidFinish(final HttpRequester requester,
			final String requestName, final String response,
			final String key) {
		final String cleanedData = AppUtils.removeFunctionWrapper(
			response, "null");

		AsyncTaskRunner.runAsync(
			new ArticleDetailCallback(this, cleanedData),
			new CommentResultCallback(this));
	}
}
