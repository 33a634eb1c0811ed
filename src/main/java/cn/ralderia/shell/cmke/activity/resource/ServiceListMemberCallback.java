/*
 * Takes the cached service-list JSON, shows it at once, and then always posts the service request
 * so that server data follows. The HTTP reply goes to ServiceListMemberHttpCallback, which reports
 * back to the same activity.
 */
package cn.ralderia.shell.cmke.activity.resource;

import java.util.Map;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

final class ServiceListMemberCallback implements ResultCallback {

	final  CMServiceListActivity activity;

	private final String keyword;
	private final int pageIndex;
	private final Map params;
	private final boolean refresh;

	ServiceListMemberCallback(CMServiceListActivity activity, String keyword, int pageIndex, Map params, boolean refresh) {
		this.activity = activity;
		this.keyword = keyword;
		this.pageIndex = pageIndex;
		this.params = params;
		this.refresh = refresh;
	}

	@Override
	public final void callback(Object obj) {
		// A null or empty cache only skips the early display; control still falls through to the
		// network request.
		if(obj != null) {
			String json = (String) obj;
			if (!AppUtils.isNullOrEmpty(json)){
				activity.handleResult(true, keyword, json, pageIndex, false);
			}
		}
		activity.httpRequest.postForm(new ServiceListMemberHttpCallback(this, refresh, pageIndex), "v32/vistor/member/service.htm", params, "v32/vistor/member/service.htm");
	}
}
