/*
 * Applies the network reply for a signing list page and records when a successful reply arrived.
 */
package cn.ralderia.shell.cmke.activity.project;

import java.util.Date;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.TimeUtils;

final class SigningRefreshHttpCallback implements HttpRequestListener {
	
	SigningRefreshHttpCallback(SigningListRequestCallback signingListRequestCallback, boolean clearList, int pageIndex) {
		this.parent = signingListRequestCallback;
		this.clearList = clearList;
		this.pageIndex = pageIndex;
	}

	public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
		// On failure the pull-to-refresh state is reset. The empty view shows a network error only
		// if no articles are loaded, and otherwise hides so the existing rows stay visible.
		parent.activity.refreshListView.restoreAfterAction();
		parent.activity.refreshListView.setLastPage(parent.activity.isLastPage());
		if (parent.activity.articles.size() == 0) {
			parent.activity.noDataView.showNetworkError();
		} else {
			parent.activity.noDataView.hide();
		}
	}

	public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {

		String json = AppUtils.removeFunctionWrapper(response, "null");
		// The request URL is the key and true marks the data as coming from the network. clearList
		// comes from the reloadList flag of SigningListRequestCallback.
		parent.activity.appendProjectPage(clearList, requester.requestUrl, json, pageIndex, true);
		
		// Stored only after a successful reply, as text in the pattern yyyy-MM-dd HH:mm.
		// SigningListRequestCallback checks the same key through isTimestampValid to decide
		// whether to skip the network. The trailing 5 goes to PrefsUtil unchanged.
		PrefsUtil.putPref(parent.activity.getApplicationContext(), "CMMainProjectActivityTime", 
				TimeUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm"), 5);
	}
	
	final SigningListRequestCallback parent;
	private final boolean clearList;
	private final int pageIndex;
}
