package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

/**
 * Supplies cached JSON only while articles holds at most one entry. Otherwise it returns "", which
 * ProposerListCallback skips.
 */
final class MediaListCacheLoadTask implements ResultSupplier {

    final CMMediaListActivity activity;

    private final String name;

    MediaListCacheLoadTask(CMMediaListActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public final Object callback() {
        // An empty string means no cache was read.
        String json = "";
        if (this.activity.articles.size() <= 1) {
            json = AppsCacheManager.getInstance().getCachedJson(
                    this.activity, name, "");
        }
        return json;
    }
}
