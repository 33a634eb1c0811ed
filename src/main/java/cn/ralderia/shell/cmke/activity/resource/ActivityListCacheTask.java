/*
 * Background job that saves one page of article results for a CMActivityListActivity into the
 * shared AppsCacheManager cache.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class ActivityListCacheTask implements ResultSupplier {

	final  CMActivityListActivity activity;

	private final String keyword;
	private final String categoryId;
	private final int pageIndex;

	ActivityListCacheTask(CMActivityListActivity activity, String keyword, String categoryId, int pageIndex) {
		this.activity = activity;
		this.keyword = keyword;
		this.categoryId = categoryId;
		this.pageIndex = pageIndex;
	}

	@Override
	public final Object callback() {
		// The page is saved under the keyword, categoryId and pageIndex captured at construction;
		// null is returned because a save has no result for the caller.
		AppsCacheManager.getInstance().saveCacheArticle(activity, keyword, "", categoryId, pageIndex);
		
		return null;
	}
}
