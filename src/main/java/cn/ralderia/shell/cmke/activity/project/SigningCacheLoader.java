/*
 * Background task started by SigningResultCallback. It saves signing list data into the cache
 * under the keyword and sort key, with the page index fixed at 1, using the callback's activity as
 * context.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class SigningCacheLoader implements ResultSupplier {

	SigningCacheLoader(SigningResultCallback signingResultCallback, String keyword, String sortOrder) {
		this.parent = signingResultCallback;
		this.keyword = keyword;
		this.cacheKey = sortOrder;
	}

	public final Object callback() {
		AppsCacheManager.getInstance();
		AppsCacheManager.saveCacheArticle(parent.activity, keyword, "", cacheKey, 1);
		return null;
	}
	
	final SigningResultCallback parent;
	private final String keyword;
	private final String cacheKey;
}
