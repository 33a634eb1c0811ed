/*
 * Receives the HTTP outcome of deleting an article for the creator editing activity. On failure it
 * stops loading and shows a network-error toast. On success it strips the function wrapper from
 * the response and parses it through AsyncTaskRunner with ArticleDeleteParseTask. The parsed
 * result goes to ArticleDeleteCallback, which also receives the article to remove.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleDeleteHttpListener implements HttpRequestListener {
	private final AppsArticle article;
	final CMSessionUserInfoEditing4CreatorActivity activity;

	ArticleDeleteHttpListener(
			final CMSessionUserInfoEditing4CreatorActivity activity,
			final AppsArticle article) {
		this.activity = activity;
		this.article = article;
	}

	@Override
	public void httpRequestDidFail(final HttpRequester requester,
			final String requestName, final String key) {
		// The failure path must end loading here because no parse task or callback runs after it.
		activity.stopLoading2();
		ToastHelper.showMessage(activity, "操作失败，请检查网络");
	}

	@Override
	public void httpRequestDidFinish(final HttpRequester requester,
			final String requestName, final String response, final String key) {
		final String json = AppUtils.removeFunctionWrapper(response, "null");
		AsyncTaskRunner.runAsync(new ArticleDeleteParseTask(this, json),
				new ArticleDeleteCallback(this, article));
	}
}
