/*
 * Second stage of loading group members in CMGroupListActivity. It first shows any cached JSON it
 * receives, then posts the group request to v32/member/group/get.htm with the stored params.
 */
package cn.ralderia.shell.cmke.activity.group;

import java.util.Map;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ResultCallback;

final class GroupListLoadCallback implements ResultCallback {
	final CMGroupListActivity activity;
	private final String groupId;
	private final int page;
	private final Map params;
	private final boolean append;

	GroupListLoadCallback(CMGroupListActivity activity, String groupId, int page, Map params,
			boolean append) {
		this.activity = activity;
		this.groupId = groupId;
		this.page = page;
		this.params = params;
		this.append = append;
	}

	@Override
	public final void callback(Object supplyResult) {
		if (supplyResult != null) {
			String jsonData = (String) supplyResult;
			// A non-empty cached string goes to onGroupLoaded with true first and false last. The
			// network reply later passes the caller's append flag and true last.
			if (AppUtils.isNullOrEmpty(jsonData) == false) {
				activity.onGroupLoaded(true, groupId, jsonData, page, false);
			}
		}
		// 加载群组
		HttpRequester http = activity.httpRequest;
		String groupListUrl = "v32/member/group/get.htm";
		// The request is sent whether or not cached data was found. Its callback reuses this
		// load's append flag and page.
		http.postForm(new GroupListPageHttpCallback(this, append, page),
				"v32/member/group/get.htm", params, groupListUrl);
	}
}
