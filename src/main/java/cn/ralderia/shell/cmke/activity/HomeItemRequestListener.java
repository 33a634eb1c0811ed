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
	public final void httpRequestDidFail(HttpRequester httpRequester, String response,
			String ngErrCode) {
		// On failure the list leaves its refreshing state. The error view shows only when nothing
		// was loaded before, so old items stay visible.
		fragment.listView.restoreAfterAction();
		fragment.listView.setLastPage(true);
		if (fragment.items.size() <= 0) {
			fragment.noDataView.showNetworkError();
		} else {
			fragment.noDataView.hide();
		}

	}

	@Override
	public final void httpRequestDidFinish(HttpRequester httpRequester,
			String tag, String response, String requestId) {
		// The function wrapper is stripped before parsing. true asks fetchAndShowHome to cache the
		// reply under the request URL.
		String json = AppUtils.removeFunctionWrapper(response, "null");
		fragment.fetchAndShowHome(httpRequester.requestUrl, json, true);
	}
}
