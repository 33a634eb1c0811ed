/*
 * Handles the response of a request tied to one list article and one cache key. Failure stops the
 * loading indicator and shows a network toast. Success strips the function wrapper and parses the
 * text into an AppsArticle in the background. The result goes to ProjectDeleteCallback together
 * with the same article and key.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ProjectCacheHttpListener implements HttpRequestListener {

	final CMProjectBusinessListViewActivity activity;
	private final AppsArticle article;
	private final String key;

	ProjectCacheHttpListener(
			CMProjectBusinessListViewActivity activity,
			AppsArticle item, String key) {
		this.activity =  activity;
		article = item;
		this.key = key;
	}

	@Override
	public final void httpRequestDidFail(HttpRequester requester, String requestName,
			String key) {
		activity.stopLoading2();
		ToastHelper.showMessage(activity, "操作失败，请检查网络");
	}

	@Override
	public final void httpRequestDidFinish(HttpRequester requester, String url,
			String responseData, String extra) {
		String result = AppUtils.removeFunctionWrapper(responseData, "null");
		ProjectCacheParseTask parseTask = new ProjectCacheParseTask(this, result);
		// The stored key field, not the request's extra argument, is what the delete callback
		// receives.
		AsyncTaskRunner.runAsync(parseTask, new ProjectDeleteCallback(this, article, key));
	}
}
