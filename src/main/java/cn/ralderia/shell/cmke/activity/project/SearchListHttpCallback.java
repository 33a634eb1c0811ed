/*
 * Receives the network response for a search list page. On success it strips the function wrapper
 * and passes the JSON to onProjectPageLoaded, with the request URL as key and the network flag
 * set. On failure it only resets the pull-to-refresh state, updates the last-page flag and redraws
 * the list.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class SearchListHttpCallback implements HttpRequestListener {
	
	SearchListHttpCallback(SearchListRequestCallback searchListRequestCallback, boolean clearList, int pageIndex) {
		this.parent = searchListRequestCallback;
		this.clearList = clearList;
		this.pageIndex = pageIndex;
	}

	public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
		parent.activity.listView.restoreAfterAction();
		parent.activity.listView.setLastPage(parent.activity.isLastPage());
		parent.activity.adapter.notifyDataSetChanged();
	}

	public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
		String json = AppUtils.removeFunctionWrapper(response, "null");
		parent.activity.onProjectPageLoaded(clearList, requester.requestUrl, json, pageIndex, true);
	}
	
	final SearchListRequestCallback parent;
	private final boolean clearList;
	private final int pageIndex;
}
