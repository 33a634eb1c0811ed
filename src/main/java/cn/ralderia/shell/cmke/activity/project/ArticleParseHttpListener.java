/*
 * Handles the network result of a request made for one list article. On failure it stops the
 * loading indicator and shows a network toast. On success it strips a function wrapper from the
 * response and parses it into an AppsArticle off the main thread. It then hands the parsed article
 * to a MeetStatusCallback bound to the same list article.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleParseHttpListener implements HttpRequestListener {

	final CMProjectBusinessListViewActivity activity;
	private final AppsArticle article;

	ArticleParseHttpListener(CMProjectBusinessListViewActivity activity,
			AppsArticle item) {
		this.activity = activity;
		article = item;
	}

	@Override
	public final void httpRequestDidFail(HttpRequester requester, String requestName,
			String key) {
		activity.stopLoading2();
		ToastHelper.showMessage(activity, "操作失败，请检查网络");
	}

	@Override
	public final void httpRequestDidFinish(HttpRequester requester, String requestName,
			String response, String key) {
		String result = AppUtils.removeFunctionWrapper(response, "null");
		ArticleParseTask task = new ArticleParseTask(this, result);
		AsyncTaskRunner.runAsync(task, new MeetStatusCallback(this, article));
	}
}
