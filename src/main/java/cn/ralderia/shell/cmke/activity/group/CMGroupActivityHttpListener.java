/*
 * Receives the result of the group activity's article request. A failure ends the list's pending
 * action and marks the last page, then shows a network error only when no article is loaded and
 * otherwise hides the placeholder. A success strips the response wrapper and passes the URL and
 * JSON to loadHtml.
 */
package cn.ralderia.shell.cmke.activity.group;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class CMGroupActivityHttpListener implements HttpRequestListener {
	final CMGroupActivity activity;

	CMGroupActivityHttpListener(CMGroupActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
		activity.listView.restoreAfterAction();
		activity.listView.setLastPage(true);
		if (activity.articles.size() == 0)
			activity.noDataView.showNetworkError();
		else
			activity.noDataView.hide();
	}

	@Override
	public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response,
			String key) {
		String json = AppUtils.removeFunctionWrapper(response, "null");
		activity.loadHtml(requester.requestUrl, json, true);
	}
}
