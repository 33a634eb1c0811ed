/*
 * Writes a fetched list page to AppsCacheManager under its cache key and page number, as a
 * background step.
 */
package cn.ralderia.shell.cmke.activity.people;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class MoreListCacheWriter implements ResultSupplier {
    final MoreListDataCallback parent;
    private final String content;
    private final int pageNum;
    private final String cacheKey;

    MoreListCacheWriter(MoreListDataCallback parent, String content, String cacheKey, int pageNum) {
        this.parent = parent;
        this.content = content;
        this.cacheKey = cacheKey;
        this.pageNum = pageNum;
    }

    @Override
    public final Object callback() {
        // The parent's activity serves as the context for the cache write.
        AppsCacheManager.getInstance().saveCacheArticle(this.parent.activity, this.cacheKey, "", this.content, this.pageNum);
        // Nothing is handed back, since this runs with a null callback.
        return null;
    }
}
