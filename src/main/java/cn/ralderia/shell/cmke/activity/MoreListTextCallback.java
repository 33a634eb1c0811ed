/*
 * Reads cached more-list JSON from AppsCacheManager under keyword and an empty second key, the
 * keys MoreListCacheCallback writes with.
 */
package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class MoreListTextCallback implements ResultSupplier {
    final CMMoreListActivity activity;
    private final String keyword;

    MoreListTextCallback(CMMoreListActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public final Object callback() {
        // the cache is only read while the list is still empty
        if (this.activity.items.size() == 0) {
            return AppsCacheManager.getInstance().getCachedJson(this.activity, this.keyword, "");
        }
        // An empty string takes the no-cache branch in MoreListLoadCallback's check.
        return "";
    }
}
