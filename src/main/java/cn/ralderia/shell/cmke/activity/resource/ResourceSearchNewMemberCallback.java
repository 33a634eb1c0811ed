/*
 * Takes the cached search JSON, shows it at once, and then always posts the member-list request so
 * that server data follows. The HTTP reply goes to ResourceSearchNewMemberHttpCallback, which
 * reports back to the same activity.
 */
package cn.ralderia.shell.cmke.activity.resource;

import java.util.Map;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

final class ResourceSearchNewMemberCallback implements ResultCallback {

	final  CMResourceSearchNewActivity activity;

	private final String keyword;
	private final int pageIndex;
	private final Map params;
	private final boolean refresh;

	ResourceSearchNewMemberCallback(CMResourceSearchNewActivity activity, String keyword, int pageIndex, Map params, boolean refresh) {
		this.activity = activity;
		this.keyword = keyword;
		this.pageIndex = pageIndex;
		this.params = params;
		this.refresh = refresh;
	}

	@Override
	public final void callback(Object obj) {
		// A null or empty cache only skips the early display; control still falls through to the
		// network request below.
		if(obj != null) {
			String json = (String) obj;
			if (!AppUtils.isNullOrEmpty(json)){
				activity.handleResult(true, keyword, json, pageIndex, false);
			}
		}
		activity.httpRequest.postForm(new ResourceSearchNewMemberHttpCallback(this, refresh, pageIndex), "visitor/cms/member/list.htm", params, "visitor/cms/member/list.htm");
	}
}
