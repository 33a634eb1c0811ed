/*
 * Background job that saves one page of search results into the AppsCacheManager cache, reaching
 * the activity through the ResourceSearchPageResultCallback that created it.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class ResourceSearchPageCacheTask implements ResultSupplier {

	final  ResourceSearchPageResultCallback parent;

	private final String keyword;
	private final String categoryId;
	private final int pageIndex;

	ResourceSearchPageCacheTask(ResourceSearchPageResultCallback parent, String keyword, String categoryId, int pageIndex) {
		this.parent = parent;
		this.keyword = keyword;
		this.categoryId = categoryId;
		this.pageIndex = pageIndex;
	}

	@Override
	public final Object callback() {
		// The keyword, categoryId and pageIndex are those captured when the first page arrived;
		// null is returned because a save has no result.
		AppsCacheManager.getInstance().saveCacheArticle(parent.activity, keyword, "", categoryId, pageIndex);
		
		return null;
	}
}
