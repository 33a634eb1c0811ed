/*
 * Receives the outcome of the group list request for CMGroupFragment. Success strips the
 * response's function wrapper and passes the request URL and JSON to loadHtml with true; failure
 * resets the list.
 */
package cn.ralderia.shell.cmke.activity.group;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class GroupFragmentHttpCallback implements HttpRequestListener {
	final CMGroupFragment fragment;

	GroupFragmentHttpCallback(CMGroupFragment f) {
		fragment = f;
	}

	@Override
	public final void httpRequestDidFail(HttpRequester requester, String requestName,
			String key) {
		fragment.listView.restoreAfterAction();
		fragment.listView.setLastPage(true);
		// With no rows, the network-error view is shown. Rows already present stay visible with
		// the empty view hidden.
		if (fragment.articles.size() == 0) {
			fragment.noDataView.showNetworkError();
		} else {
			fragment.noDataView.hide();
		}
	}

	@Override
	public final void httpRequestDidFinish(HttpRequester requester,
			String requestName, String response, String key) {
		String json = AppUtils.removeFunctionWrapper(response, "null");
		fragment.loadHtml(requester.requestUrl, json, true);
	}
}
