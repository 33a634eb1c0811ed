/*
 * Cache-writing work for the group fragment. callback() passes cacheKey, an empty string, pageTag
 * and the fixed page 1 to AppsCacheManager.saveCacheArticle, using the fragment's activity as
 * context, and returns null.
 */
package cn.ralderia.shell.cmke.activity.group;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class GroupCacheWriter implements ResultSupplier {
	final GroupLoadCallback parent;
	private final String cacheKey;
	private final String pageTag;

	GroupCacheWriter(GroupLoadCallback parent, String key, String page) {
		this.parent = parent;
		cacheKey = key;
		pageTag = page;
	}

	@Override
	public final Object callback() {
		AppsCacheManager manager = AppsCacheManager.getInstance();
		manager.saveCacheArticle(parent.fragment.getActivity(),
				cacheKey, "", pageTag, 1);
		return null;
	}
}
