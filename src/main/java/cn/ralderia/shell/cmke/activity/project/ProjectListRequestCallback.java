/*
 * Receives cached list text for a page and shows it through handlePageResult if it is non-empty.
 * It then always posts the listByStatus form request, so fresh data follows the cached data.
 * ProjectListHttpListener handles the network response, using the stored append flag and page.
 */
package cn.ralderia.shell.cmke.activity.project;

import java.util.Map;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

final class ProjectListRequestCallback implements ResultCallback {

	final CMProjectBusinessListViewActivity activity;
	private final String cacheKey;
	private final int page;
	private final Map params;
	private final boolean append;

	ProjectListRequestCallback(CMProjectBusinessListViewActivity activity,
			String cacheKey, int page, Map params, boolean append) {
		this.activity = activity;
		this.cacheKey = cacheKey;
		this.page = page;
		this.params = params;
		this.append = append;
	}

	@Override
	public final void callback(Object object) {
		if (object != null) {
			String cached = (String) object;
			if (!AppUtils.isNullOrEmpty(cached)) {
				// Cached data is always passed with append true, and the cache key goes where the
				// request URL would.
				activity.handlePageResult(true, cacheKey, cached,
						page, false);
			}
		}
		activity.httpRequest.postForm(new ProjectListHttpListener(this, append, page),
				"visitor/cms/project/listByStatus.htm", params,
				"visitor/cms/project/listByStatus.htm");
	}
}
