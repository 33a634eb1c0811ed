/*
 * Runs in the background and saves one page of list JSON through AppsCacheManager, under the given
 * key with an empty sub-key. It returns null, so its callback receives no result.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class ProjectCacheSaveTask implements ResultSupplier {

	final CMProjectBusinessListViewActivity activity;
	private final String key;
	private final String value;
	private final int page;

	ProjectCacheSaveTask(CMProjectBusinessListViewActivity activity, String key, String value, int page) {
		this.activity =  activity;
		this.key = key;
		this.value = value;
		this.page = page;
	}

	@Override
	public final Object callback() {
		AppsCacheManager.getInstance().saveCacheArticle(activity, key, "", value, page);
		return null;
	}
}
