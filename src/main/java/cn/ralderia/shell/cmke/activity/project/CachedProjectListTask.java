/*
 * Runs in the background and reads cached list JSON for a key, but only while the activity's
 * article list is empty. Otherwise it returns an empty string, which callers can treat as no
 * cached data.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class CachedProjectListTask implements ResultSupplier {

	final CMProjectBusinessListViewActivity activity;
	private final String key;

	CachedProjectListTask(CMProjectBusinessListViewActivity activity, String key) {
		this.activity =  activity;
		this.key = key;
	}

	@Override
	public final Object callback() {
		String result = "";
		if (activity.articles.size() == 0) {
			result = AppsCacheManager.getInstance().getCachedJson(
					activity, key, "");
		}
		return result;
	}
}
