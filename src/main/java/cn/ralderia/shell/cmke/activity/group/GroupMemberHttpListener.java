/*
 * Receives the member-list request posted by GroupMemberRequestCallback. A success strips the
 * response wrapper and passes the JSON to onGroupLoaded with the refresh flag and cache type
 * captured when the request was made, and true as the last argument. A failure ends the list's
 * pending header or footer action and resets the last-page state from the fragment's isLastPage.
 */
package cn.ralderia.shell.cmke.activity.group;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class GroupMemberHttpListener implements HttpRequestListener {
	final GroupMemberRequestCallback parent;
	private final boolean isRefresh;
	private final int cacheType;

	GroupMemberHttpListener(GroupMemberRequestCallback parent, boolean isRefresh, int cacheType) {
		super();
		this.parent = parent;
		this.isRefresh = isRefresh;
		this.cacheType = cacheType;
	}

	@Override
	public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
		parent.fragment.memberListView.restoreAfterAction();
		parent.fragment.memberListView.setLastPage(parent.fragment.isLastPage());
	}

	@Override
	public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response,
			String key) {
		String json = AppUtils.removeFunctionWrapper(response, "null");
		parent.fragment.onGroupLoaded(isRefresh, requester.requestUrl, json, cacheType, true);
	}
}
