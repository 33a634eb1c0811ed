/*
 * Saves one tab's list as a cache entry when it is run as a ResultSupplier. It passes the tab
 * name, page string and item count to AppsCacheManager, with the fragment's activity as context,
 * and always returns null.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class CacheSaveCallback implements ResultSupplier {

	CacheSaveCallback(CMActivityTabListFragment fragment, String tabName, String page, int itemCount) {
		this.fragment = fragment;
		this.tabName = tabName;
		this.page = page;
		this.itemCount = itemCount;
	}

	final CMActivityTabListFragment fragment;
	private final String tabName;
	private final String page;
	private final int itemCount;

	@Override
	public final Object callback() {
		// 缓存列表信息
		AppsCacheManager.getInstance().saveCacheArticle(this.fragment.getActivity(), this.tabName,
				"", this.page, itemCount);
		return null;
	}
}
