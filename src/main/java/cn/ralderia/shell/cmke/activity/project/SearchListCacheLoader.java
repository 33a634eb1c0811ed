/*
 * Background task started by SearchListResultCallback. It writes a search result page into the
 * cache for the keyword, sort key and page index, using the callback's activity as context, and
 * returns null.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class SearchListCacheLoader implements ResultSupplier {

	SearchListCacheLoader(SearchListResultCallback searchListResultCallback, String keyword, String sortOrder, int pageIndex) {
		this.parent = searchListResultCallback;
		this.keyword = keyword;
		this.cacheKey = sortOrder;
		this.pageIndex = pageIndex;
	}

	public final Object callback() {
		AppsCacheManager.getInstance();
		AppsCacheManager.saveCacheArticle(parent.activity, keyword, "", cacheKey, pageIndex);
		return null;
	}
	
	final SearchListResultCallback parent;
	private final String keyword;
	private final String cacheKey;
	private final int pageIndex;
}
