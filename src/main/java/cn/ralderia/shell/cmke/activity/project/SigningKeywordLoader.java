/*
 * Background task that reads cached JSON for the signing list keyword while articles holds at most
 * one entry. Otherwise it returns an empty string.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class SigningKeywordLoader implements ResultSupplier {

	SigningKeywordLoader(CMProjectSigningListActivity activity, String keyword) {
		this.activity = activity;
		this.keyword = keyword;
	}

	public final Object callback() {
		String result = "";
		// The threshold is 1, not 0, so a list holding a single entry still counts as unloaded and
		// reads the cache.
		if (activity.articles.size() <= 1) {
			AppsCacheManager.getInstance();
			result = AppsCacheManager.getCachedJson(activity, keyword, "");
		}
		return result;
	}
	
	final CMProjectSigningListActivity activity;
	private final String keyword;
}
