/*
 * Saves one page of favourites into AppsCacheManager under the cache key, member and page number
 * captured at construction, with the parent callback's activity as context. It returns null
 * because its caller passes no result callback.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class FavouriteCacheTask implements ResultSupplier {
    private final String cacheKey;
    private final String memberId;
    private final int pageNo;
    final FavouriteListCallback parent;

    FavouriteCacheTask(FavouriteListCallback parent, String cacheKey, String memberId, int pageNo) {
        this.parent = parent;
        this.cacheKey = cacheKey;
        this.memberId = memberId;
        this.pageNo = pageNo;
    }

    @Override
    public final Object callback() {
        AppsCacheManager.getInstance().saveCacheArticle(this.parent.activity, this.cacheKey, "", this.memberId, this.pageNo);
        return null;
    }
}
