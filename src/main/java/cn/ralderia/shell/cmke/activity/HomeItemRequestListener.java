/*
 * HTTP listener for the home fragment's request. On failure it ends the refresh, turns off paging,
 * and shows the network error only when no items are listed. On success it unwraps the response
 * and passes it, with the request URL and save flag true, to fetchAndShowHome.
 */
package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class HomeItemRequestListener implements
		HttpRequestListener {
	final CMHomeItemFragment fragment;

	HomeItemRequestListener(CMHomeItemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void httpRequestDidFail(HttpRequester requester, String requestName,
			String key) {
		fragment.listView.restoreAfterAction();
		fragment.listView.setLastPage(true);
		if (fragment.items.size() <= 0) {
			fragment.noDataView.showNetworkError();
		} else {
			fragment.noDataView.hide();
		}

	}

	@Override
	public final void httpRequestDidFinish(HttpRequester requester,
			String requestName, String response, String key) {
		String json = AppUtils.removeFunctionWrapper(response, "null");
		fragment.fetchAndShowHome(requester.requestUrl, json, true);
	}
}
