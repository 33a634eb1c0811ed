/*
 * Supplies cached list JSON for the activity list: when the activity holds at most one article, it
 * reads the entry stored under key from AppsCacheManager, and otherwise it returns an empty
 * string.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class ActivityListPageTask implements ResultSupplier {

	private final String key;
	final CMActivityListActivity activity;

	ActivityListPageTask(CMActivityListActivity activity, String key) {
		this.activity = activity;
		this.key = key;
	}

	@Override
	public Object callback() {
		String cacheJson = "";
		if (activity.articles.size() <= 1){
			cacheJson = AppsCacheManager.getInstance().getCachedJson(activity, key, "");
		}
		return cacheJson;
	}
}
