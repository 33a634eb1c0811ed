/*
 * Receives cached JSON for a search page and shows it at once if there is any. It then posts the
 * network request for the same page on every call.
 */
package cn.ralderia.shell.cmke.activity.project;

import java.util.Map;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

final class SearchListRequestCallback implements ResultCallback {

	SearchListRequestCallback(CMProjectSearchNewActivity activity, String keyword, int pageIndex, Map params, boolean clearList) {
		this.activity = activity;
		this.keyword = keyword;
		this.pageIndex = pageIndex;
		this.params = params;
		this.clearList = clearList;
	}

	public final void callback(Object result) {
		if (result != null) {
			String json = (String) result;
			if (!AppUtils.isNullOrEmpty(json)) {
				// Cached data replaces the list and is flagged as not from the network, whatever
				// clearList was requested. The stored clearList is used only for the network
				// reply.
				activity.onProjectPageLoaded(true, keyword, json, pageIndex, false);
			}
		}
		
		// 加载最新数据。
		SearchListHttpCallback listener = new SearchListHttpCallback(this, clearList, pageIndex);
		// The same path serves as both request name and key, and params are passed through as
		// given.
		activity.httpRequest.postForm(listener, "visitor/cms/project/list.htm", params, "visitor/cms/project/list.htm");
	}
	
	final CMProjectSearchNewActivity activity;
	private final String keyword;
	private final int pageIndex;
	private final Map params;
	private final boolean clearList;
}
