/*
 * Supplies the cached text of a recommended-people list page, but only while the list is still
 * empty; otherwise it returns an empty string.
 */
package cn.ralderia.shell.cmke.activity.people;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class MoreListCacheCallback implements ResultSupplier {
    final CMPeopleRecommendMoreListActivity activity;
    /**
     * Holds the cache key passed in by loadPage, not a response.
     */
    private final String responseText;

    MoreListCacheCallback(CMPeopleRecommendMoreListActivity activity, String responseText) {
        this.activity = activity;
        this.responseText = responseText;
    }

    @Override
    public final Object callback() {
        String cachedPage = "";

        if (this.activity.items.size() == 0) {
            cachedPage = AppsCacheManager.getInstance().getCachedJson(this.activity, this.responseText, "");
        }

        return cachedPage;
    }
}
