/*
 * Background read of cached search JSON for a CMResourceSearchActivity, done only while its
 * results list is empty; once rows exist, it returns an empty string and the cache is skipped.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class ResourceSearchCacheTask implements ResultSupplier {

	final  CMResourceSearchActivity activity;
	private final String keyword;

	ResourceSearchCacheTask(CMResourceSearchActivity activity, String keyword) {
		this.activity = activity;
		this.keyword = keyword;
	}

	@Override
	public final Object callback() {
		String result = "";
		if (activity.results.size() == 0) {
			result = AppsCacheManager.getInstance().getCachedJson(activity, keyword, "");
		}
		return result;
	}
}
