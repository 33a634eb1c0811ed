/*
 * Background task that reads cached JSON for a search keyword, but only while the result list is
 * still empty; otherwise it returns an empty string.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class SearchKeywordLoader implements ResultSupplier {

	SearchKeywordLoader(CMProjectSearchNewActivity activity, String keyword) {
		this.activity = activity;
		this.keyword = keyword;
	}

	public final Object callback() {
		String result = "";
		// Once results are on screen the cache is skipped. SearchListRequestCallback treats the
		// empty string as no cached page and goes straight to its network request.
		if (activity.projects.size() == 0) {
			AppsCacheManager.getInstance();
			result = AppsCacheManager.getCachedJson(activity, keyword, "");
		}
		return result;
	}
	
	final CMProjectSearchNewActivity activity;
	private final String keyword;
}
