/*
 * Supplies cached JSON for the fragment's member list. When the list holds at most one entry, it
 * reads the cache under cacheKey with an empty default; otherwise it returns an empty string
 * without touching the cache.
 */
package cn.ralderia.shell.cmke.activity.group;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class GroupHeaderTextTask implements ResultSupplier {
	final CMGroupListFragment fragment;
	private final String cacheKey;

	GroupHeaderTextTask(CMGroupListFragment fragment, String cacheKey) {
		super();
		this.fragment = fragment;
		this.cacheKey = cacheKey;
	}

	@Override
	public final Object callback() {
		String json = "";
		if (fragment.members.size() <= 1)
			json = AppsCacheManager.getInstance().getCachedJson(fragment.getActivity(), cacheKey, "");
		return json;
	}
}
