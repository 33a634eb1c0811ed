/*
 * Receives the group list request started by GroupListLoadCallback and returns the result to
 * CMGroupListActivity. Success strips the function wrapper and calls onGroupLoaded with this
 * load's append flag, the request URL, the JSON, the page and true as the last argument.
 */
package cn.ralderia.shell.cmke.activity.group;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class GroupListPageHttpCallback implements HttpRequestListener {
	final GroupListLoadCallback parent;
	private final boolean append;
	private final int page;

	GroupListPageHttpCallback(GroupListLoadCallback parent, boolean append, int pg) {
		this.parent = parent;
		this.append = append;
		page = pg;
	}

	@Override
	public final void httpRequestDidFail(HttpRequester requester, String requestName,
			String key) {
		// On failure, restoreAfterAction() and then setLastPage() with isLastPage() are called on the list, and the members
		// are left untouched.
		parent.activity.memberListView.restoreAfterAction();
		parent.activity.memberListView
				.setLastPage(parent.activity.isLastPage());
	}

	@Override
	public final void httpRequestDidFinish(HttpRequester requester,
			String requestName, String response, String key) {
		String json = AppUtils.removeFunctionWrapper(response, "null");
		parent.activity.onGroupLoaded(append, requester.requestUrl, json, page,
				true);
	}
}
