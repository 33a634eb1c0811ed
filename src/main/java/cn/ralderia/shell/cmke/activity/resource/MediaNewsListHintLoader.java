/*
 * Reads the cached JSON for a category so that the media news list activity can show it before
 * network data arrives.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class MediaNewsListHintLoader implements ResultSupplier {
    final CMMediaNewsListActivity activity;
    private final String categoryName;

    MediaNewsListHintLoader(CMMediaNewsListActivity activity, String categoryName) {
        this.activity = activity;
        this.categoryName = categoryName;
    }

    @Override
    public final Object callback() {
        // An empty string is returned unless the activity holds at most one article, so the cache
        // is never read for a list that is already filled.
        String resultJson = "";
        if (this.activity.articles.size() <= 1) {
            resultJson = AppsCacheManager.getInstance().getCachedJson(this.activity, this.categoryName, "");
        }
        return resultJson;
    }
}
