/*
 * Saves the current friend-list page to AppsCacheManager under the keyword, cacheKey and page held
 * by the FriendListActivityPageCallback that created it.
 */
package cn.ralderia.shell.cmke.activity.chat;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

/**
 * 保存分页列表缓存
 */
final class FriendListCacheWriter implements ResultSupplier {
    private final String keyword;
    private final String cacheKey;
    private final int page;
    final FriendListActivityPageCallback parent;

    FriendListCacheWriter(FriendListActivityPageCallback parent, String keyword,
                          String cacheKey, int page) {
        this.parent = parent;
        this.keyword = keyword;
        this.cacheKey = cacheKey;
        this.page = page;
    }

    @Override
    public Object callback() {
        AppsCacheManager.getInstance().saveCacheArticle(parent.activity, keyword, "",
                cacheKey, page);
        return null;
    }
}
