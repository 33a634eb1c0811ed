/*
 * Background task that saves a cache article entry under the key and tag given at construction. It
 * uses the owner callback's activity as the context, an empty string as content and 1 as the final
 * argument. It returns null, so a result callback would receive nothing useful.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class FuhuaArticleCacheWriter implements ResultSupplier{
	FuhuaArticleCacheWriter(FuhuaArticleLoadResultCallback callback, String cacheKey, String cacheTag) {
		super();
		this.cacheKey = cacheKey;
		this.cacheTag = cacheTag;
		this.owner = callback;
	}

	@Override
    public final Object callback() {
        AppsCacheManager.getInstance();
        AppsCacheManager.saveCacheArticle(this.owner.activity, this.cacheKey, "", this.cacheTag, 1);
        return null;
    }
    	private final String cacheKey;
        private final String cacheTag;
    final FuhuaArticleLoadResultCallback owner;
}
