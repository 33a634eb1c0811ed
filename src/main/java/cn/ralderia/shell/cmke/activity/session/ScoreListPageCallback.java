/*
 * HTTP listener for one score page request, created by ScoreListResultHandler with the refresh
 * flag and page number. On success it unwraps the response and hands it to the activity's
 * fetchPage. On failure it ends the pull action, notifies the adapter, and shows a network error
 * only when the list is empty.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class ScoreListPageCallback implements HttpRequestListener {
	final ScoreListResultHandler outer;
	private final int page;
	private final boolean refresh;

	ScoreListPageCallback(ScoreListResultHandler outer, boolean refresh, int page) {
		super();
		this.outer = outer;
		this.refresh = refresh;
		this.page = page;
	}

	@Override
	public final void httpRequestDidFail(HttpRequester requester, String requestName,
			String key) {
		outer.activity.refreshListView.restoreAfterAction();
		outer.activity.refreshListView.setLastPage(outer.activity.isLastPage());
		outer.activity.adapter.notifyDataSetChanged();
		if (outer.activity.dataList.size() == 0) {
			outer.activity.noDataView.showNetworkError();
		} else {
			outer.activity.noDataView.hide();
		}
	}

	@Override
	public final void httpRequestDidFinish(HttpRequester requester, String requestName,
			String response, String key) {
		// fetchPage gets true as its last argument here, whereas the cached render in
		// ScoreListResultHandler passes false.
		String j = AppUtils.removeFunctionWrapper(response, "null");
		// requester.requestUrl is passed as the key for this page.
		outer.activity.fetchPage(refresh, requester.requestUrl, j, page, true);
	}
}
