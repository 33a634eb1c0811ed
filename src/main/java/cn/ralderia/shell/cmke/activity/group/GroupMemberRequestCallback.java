/*
 * Continues a member load once the cache lookup returns. A non-empty cached string goes through
 * onGroupLoaded with false as the last argument. The request to the member group endpoint is then
 * posted in every case, and GroupMemberHttpListener handles its result.
 */
package cn.ralderia.shell.cmke.activity.group;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.Map;

final class GroupMemberRequestCallback implements ResultCallback {
	final CMGroupListFragment fragment;
	private final String requestTag;
	private final int cacheType;
	private final Map requestParams;
	private final boolean isRefresh;

	GroupMemberRequestCallback(CMGroupListFragment fragment, String requestTag, int cacheType,
			Map requestParams, boolean isRefresh) {
		super();
		this.fragment = fragment;
		this.requestTag = requestTag;
		this.cacheType = cacheType;
		this.requestParams = requestParams;
		this.isRefresh = isRefresh;
	}

	@Override
	public final void callback(Object cached) {
		// Show cached data first, then request fresh data
		if ((cached != null) && (!AppUtils.isNullOrEmpty((String) cached)))
			fragment.onGroupLoaded(true, requestTag, (String) cached, cacheType, false);
		fragment.httpHelper.postForm(new GroupMemberHttpListener(this, isRefresh, cacheType),
				"v32/member/group/get.htm", requestParams, "v32/member/group/get.htm");
	}
}
