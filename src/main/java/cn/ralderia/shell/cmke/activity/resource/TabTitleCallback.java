/*
 * Supplies cached JSON for a tab unless the fragment already holds data.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class TabTitleCallback implements ResultSupplier {

	TabTitleCallback(CMActivityTabListFragment fragment, String tabName) {
		this.fragment = fragment;
		this.tabName = tabName;
	}

	final CMActivityTabListFragment fragment;
	private final String tabName;

	@Override
	public final Object callback() {
		// 如果已经有数据则不读取缓存
		if (this.fragment.articles.size() > 1) {
			return "";
		}

		// 读取对应栏目的缓存
		return AppsCacheManager.getInstance().getCachedJson(this.fragment.getActivity(), this.tabName, "");
	}
}
