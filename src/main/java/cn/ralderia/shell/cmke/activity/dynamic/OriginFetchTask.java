package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

/**
 * Background read of cached JSON, used only for the first load.
 */
final class OriginFetchTask implements ResultSupplier {
    final CMDynamicActivityOrigin activity;
    private final String articleId;

    OriginFetchTask(CMDynamicActivityOrigin activity, String articleId) {
        this.activity = activity;
        this.articleId = articleId;
    }

    @Override
    public Object callback() {
        String cachedJson = "";
        // Once the list has items this returns "", so the callback skips rendering the cache.
        if (activity.articles.size() == 0) {
            cachedJson = AppsCacheManager.getInstance().getCachedJson(activity, articleId, "");
        }
        return cachedJson;
    }
}
