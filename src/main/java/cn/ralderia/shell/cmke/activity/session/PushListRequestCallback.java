/*
 * Handles the push-message list request. On failure it restores the list view, sets the last-page
 * state and notifies the adapter, then shows a network error only if no records exist. On success
 * it sends the cleaned response to loadPage, using the request URL as the key.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class PushListRequestCallback implements HttpRequestListener {
	private final boolean refresh;
	private final int pageIndex;
	final PushListCallback owner;

	PushListRequestCallback(PushListCallback owner,boolean refresh,int pageIndex) {
		this.owner = owner;
		this.refresh=refresh;
		this.pageIndex=pageIndex;
	}

	@Override
	public final void httpRequestDidFail(HttpRequester requester, String requestName,
			String key) {
		owner.activity.refreshListView.restoreAfterAction();
		owner.activity.refreshListView.setLastPage(owner.activity.isLastPage());
		// Redraws whatever rows are present, including any drawn from the cache earlier.
		owner.activity.adapter.notifyDataSetChanged();
		if (owner.activity.browsedProjects.size() == 0) {
			// Example: zero records shows the network error; one or more keeps the list and hides
			// the no-data view.
			owner.activity.noDataView.showNetworkError();
		} else {
			owner.activity.noDataView.hide();
		}
	}

	@Override
	public final void httpRequestDidFinish(HttpRequester requester, String requestName,
			String response, String key) {
		String content = AppUtils.removeFunctionWrapper(response, "null");

		// requester.requestUrl fills the same key slot that PushListCallback fills with its cache
		// key.
		owner.activity.loadPage(refresh, requester.requestUrl,
				content, pageIndex, true);
	}
}
