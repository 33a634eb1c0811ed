/*
 * HTTP listener for a submit request made from CMProjectBusinessListViewActivity for one article.
 * On failure it stops loading and shows a toast asking the user to check the network. On success
 * it passes the response through AppUtils.removeFunctionWrapper and hands it to AsyncTaskRunner
 * with a ProjectArticleParser, which turns the text into an AppsArticle. ProjectSubmitCallback
 * then receives that result along with the attentionMode and target article stored here.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ProjectSubmitListener implements HttpRequestListener {
	final CMProjectBusinessListViewActivity activity;
	private final boolean attentionMode;
	private final AppsArticle article;

	ProjectSubmitListener(final CMProjectBusinessListViewActivity activity,
			final boolean attentionMode, final AppsArticle article) {
		this.activity = activity;
		this.attentionMode = attentionMode;
		this.article = article;
	}

	@Override
	public final void httpRequestDidFail(final HttpRequester requester,
			final String requestName, final String key) {
		// Loading is stopped before the toast, so a failed request does not leave the indicator
		// showing.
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
			new ProjectArticleParser(this, cleanedData),
			new ProjectSubmitCallback(this, this.attentionMode, this.article));
	}
}
