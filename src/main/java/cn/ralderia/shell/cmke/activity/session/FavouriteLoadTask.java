/*
 * Reads cached favourites JSON for a URL from AppsCacheManager, using the activity as context, and
 * returns it as the task's result.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class FavouriteLoadTask implements ResultSupplier {
    private final String url;
    final CMSessionFavouriteActivity activity;

    FavouriteLoadTask(CMSessionFavouriteActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final Object callback() {
        String cachedJson;
        // The cache is only read while the list is still empty
        if (this.activity.favourites.size() == 0) {
            cachedJson = AppsCacheManager.getInstance().getCachedJson(this.activity, this.url, "");
        } else {
            // An empty string, not null, is returned here, so "already showing data" looks the
            // same to the consumer as an empty cache entry.
            cachedJson = "";
        }

        return cachedJson;
    }
}
