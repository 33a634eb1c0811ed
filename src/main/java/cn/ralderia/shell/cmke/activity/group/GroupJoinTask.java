/*
 * Writes an empty string into the article cache under cacheKey, with the given category id and
 * cache type and the fragment's activity as context. It always returns null, so callers get no
 * data from it.
 */
package cn.ralderia.shell.cmke.activity.group;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class GroupJoinTask implements ResultSupplier {
	final CMGroupListFragment fragment;
	private final String cacheKey;
	private final String categoryId;
	private final int cacheType;

	GroupJoinTask(CMGroupListFragment fragment, String cacheKey, String categoryId, int cacheType) {
		super();
		this.fragment = fragment;
		this.cacheKey = cacheKey;
		this.categoryId = categoryId;
		this.cacheType = cacheType;
	}

	@Override
	public final Object callback() {
		AppsCacheManager.getInstance().saveCacheArticle(fragment.getActivity(), cacheKey, "", categoryId,
				cacheType);
		return null;
	}
}
