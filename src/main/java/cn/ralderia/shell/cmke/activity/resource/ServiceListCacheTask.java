/*
 * Background read of cached service-list JSON for CMServiceListActivity, done only while items
 * holds zero or one entry; with more entries it returns an empty string without reading the cache.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class ServiceListCacheTask implements ResultSupplier {

	final  CMServiceListActivity activity;
	private final String keyword;

	ServiceListCacheTask(CMServiceListActivity activity, String keyword) {
		this.activity = activity;
		this.keyword = keyword;
	}

	@Override
	public final Object callback() {
		String result = "";		
		if (activity.items.size() <= 1) {// 第一页才读取缓存
			result = AppsCacheManager.getInstance().getCachedJson(activity, keyword, "");
		}
		return result;
	}
}
