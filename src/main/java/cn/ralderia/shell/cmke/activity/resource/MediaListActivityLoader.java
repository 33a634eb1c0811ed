/*
 * Saves cached articles for a media-list activity when its callback runs, with the activity as the
 * context and the constructor's pageUrl as the category name.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class MediaListActivityLoader implements ResultSupplier {
    final CMMediaListActivity activity;
    private final String categoryName;
    private final String lastId;
    private final int pageSize;

    MediaListActivityLoader(CMMediaListActivity activity, String pageUrl, String lastId) {
        this.activity = activity;
        this.categoryName = pageUrl;
        this.lastId = lastId;
        this.pageSize = 0;
    }

    @Override
    public final Object callback() {
        // The page size is always 0, because the constructor sets no other value. The callback
        // returns null, so callers get no result from it.
        AppsCacheManager.getInstance().saveCacheArticle(this.activity, this.categoryName, "", this.lastId, this.pageSize);
        return null;
    }
}
