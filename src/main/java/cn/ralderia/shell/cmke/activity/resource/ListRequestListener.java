/*
 * Receives the network result of a tab's list request and acts on the fragment of the owning
 * TabLoadCallback. On failure it ends the refresh state, updates the last-page flag and shows a
 * network error only when no articles are shown. On success it strips the wrapper, passes the body
 * on with the refresh flag and page, and records the load time.
 */
package cn.ralderia.shell.cmke.activity.resource;

import java.util.Date;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.TimeUtils;

final class ListRequestListener implements HttpRequestListener {

	ListRequestListener(TabLoadCallback parent, boolean refresh, int currentPage) {
		this.owner = parent;
		this.refresh = refresh;
		this.currentPage = currentPage;
	}

	final TabLoadCallback owner;
	private final boolean refresh;
	private final int currentPage;

	@Override
	public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
		// 停止下拉刷新
		this.owner.fragment.listView.restoreAfterAction();
		this.owner.fragment.listView.setLastPage(this.owner.fragment.isLastPage());

		// An empty list shows the error view; articles that are already shown stay, and the
		// placeholder is hidden.
		if (this.owner.fragment.articles.size() == 0) {
			this.owner.fragment.noDataView.showNetworkError();
		} else {
			this.owner.fragment.noDataView.hide();
		}
	}

	@Override
	public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
		String responseBody = AppUtils.removeFunctionWrapper(response, "null");
		this.owner.fragment.handleListResponse(this.refresh, requester.requestUrl, responseBody, this.currentPage, true);
		PrefsUtil.putPref(this.owner.fragment.getActivity(), "CMMainResourceActivityTime", TimeUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm"), 5);
	}
}
