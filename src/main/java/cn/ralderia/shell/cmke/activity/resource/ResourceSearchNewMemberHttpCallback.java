/*
 * Handles the member-list HTTP reply for CMResourceSearchNewActivity. On success it strips a
 * function wrapper from the response and passes the JSON on; on failure it only resets the list's
 * loading state.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class ResourceSearchNewMemberHttpCallback implements HttpRequestListener {

	final  ResourceSearchNewMemberCallback parent;

	private final boolean refresh;
	private final int pageIndex;

	ResourceSearchNewMemberHttpCallback(ResourceSearchNewMemberCallback parent, boolean refresh, int pageIndex) {
		this.parent = parent;
		this.refresh = refresh;
		this.pageIndex = pageIndex;
	}

	@Override
	public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
		// Ending the pull action and recomputing the last-page state lets the user pull again
		// after an error.
		parent.activity.listView.restoreAfterAction();
		parent.activity.listView.setLastPage(parent.activity.isLastPage());
		parent.activity.adapter.notifyDataSetChanged();
	}

	@Override
	public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
		String json = AppUtils.removeFunctionWrapper(response, "null");
		// Here the key is requestUrl and the last argument is true, whereas the cache path passes
		// the keyword and false.
		parent.activity.handleResult(refresh, requester.requestUrl, json, pageIndex, true);
	}
}
