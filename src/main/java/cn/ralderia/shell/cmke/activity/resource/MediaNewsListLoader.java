/*
 * Saves cached articles for the media news list activity when its callback runs, with the activity
 * as the context and the constructor's pageUrl as the category name.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class MediaNewsListLoader implements ResultSupplier {
    final CMMediaNewsListActivity activity;
    private final String categoryName;
    private final String lastId;
    private final int page;

    MediaNewsListLoader(CMMediaNewsListActivity activity, String pageUrl, String lastId, int page) {
        this.activity = activity;
        this.categoryName = pageUrl;
        this.lastId = lastId;
        this.page = page;
    }

    @Override
    public final Object callback() {
        // Unlike the media-list loaders, which always pass 0, this one passes the page it was
        // given. The callback returns null.
        AppsCacheManager.getInstance().saveCacheArticle(this.activity, this.categoryName, "", this.lastId, this.page);
        return null;
    }
}
