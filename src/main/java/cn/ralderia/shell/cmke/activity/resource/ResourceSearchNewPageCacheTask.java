/*
 * Background job that saves one page of search results into the AppsCacheManager cache, reaching
 * the activity through the ResourceSearchNewPageResultCallback that created it.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class ResourceSearchNewPageCacheTask implements ResultSupplier {

	final  ResourceSearchNewPageResultCallback parent;

	private final String keyword;
	private final String categoryId;
	private final int pageIndex;

	ResourceSearchNewPageCacheTask(ResourceSearchNewPageResultCallback parent, String keyword, String categoryId, int pageIndex) {
		this.parent = parent;
		this.keyword = keyword;
		this.categoryId = categoryId;
		this.pageIndex = pageIndex;
	}

	@Override
	public final Object callback() {
		// The keyword, categoryId and pageIndex are the values captured when the first page
		// arrived; null is returned because a save has no result.
		AppsCacheManager.getInstance().saveCacheArticle(parent.activity, keyword, "", categoryId, pageIndex);
		
		return null;
	}
}
