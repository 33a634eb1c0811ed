/*
 * Background read of cached search JSON for a CMResourceSearchNewActivity, done only while its
 * results list is empty; once rows exist, it returns an empty string and the cache is not read.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class ResourceSearchNewCacheTask implements ResultSupplier {

	final  CMResourceSearchNewActivity activity;
	private final String keyword;

	ResourceSearchNewCacheTask(CMResourceSearchNewActivity activity, String keyword) {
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
