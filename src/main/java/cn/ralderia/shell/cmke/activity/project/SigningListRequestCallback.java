/*
 * Receives cached JSON for the signing list, shows it through appendProjectPage, then decides
 * whether a network request is needed.
 */
package cn.ralderia.shell.cmke.activity.project;

import java.util.Map;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

final class SigningListRequestCallback implements ResultCallback {

	SigningListRequestCallback(CMProjectSigningListActivity activity, String keyword, int pageIndex, Map params, boolean reloadList) {
		this.activity = activity;
		this.keyword = keyword;
		this.pageIndex = pageIndex;
		this.params = params;
		this.clearList = reloadList;
	}

	public final void callback(Object result) {
		
		if (result != null) {
			String json = (String) result;
			if (!AppUtils.isNullOrEmpty(json)) {
				// Cached data is applied with the clear flag set and the network flag false,
				// regardless of reloadList.
				activity.appendProjectPage(true, keyword, json, pageIndex, false);
			}
		}
		
		// The network is skipped only when more than one article is shown, the stored
		// CMMainProjectActivityTime is still valid and no refresh is pending. Both branches
		// dismiss the loading dialog before any request is sent.
		if (activity.articles.size() > 1 
				&& activity.isTimestampValid("CMMainProjectActivityTime")
				&& !activity.needsRefresh) {
			activity.dismissLoadingDialog();
		} else {
			activity.dismissLoadingDialog();
			// 加载最新数据。
			SigningRefreshHttpCallback listener = new SigningRefreshHttpCallback(this, clearList, pageIndex);
			// The reloadList flag from construction travels into SigningRefreshHttpCallback, where
			// it decides whether the network page replaces the list.
			activity.projectRequester.postForm(listener, "visitor/cms/project/list.htm", params, "visitor/cms/project/list.htm");
		}
	}
	
	final CMProjectSigningListActivity activity;
	private final String keyword;
	private final int pageIndex;
	private final Map params;
	private final boolean clearList;
}
