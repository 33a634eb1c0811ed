/*
 * Cache-writing work for CMGroupListActivity. callback() passes cacheKey, an empty string, pageTag
 * and the given page to AppsCacheManager.saveCacheArticle and returns null. Unlike
 * GroupCacheWriter, the page comes from the constructor instead of being fixed at 1.
 */
package cn.ralderia.shell.cmke.activity.group;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class GroupListCacheWriter implements ResultSupplier {
	final CMGroupListActivity activity;
	private final String cacheKey;
	private final String pageTag;
	private final int page;

	GroupListCacheWriter(CMGroupListActivity activity, String key, String pg, int page) {
		this.activity = activity;
		cacheKey = key;
		pageTag = pg;
		this.page = page;
	}

	@Override
	public final Object callback() {
		AppsCacheManager manager = AppsCacheManager.getInstance();
		manager.saveCacheArticle(activity, cacheKey, "", pageTag, page);
		return null;
	}
}
