/*
 * A supplier that returns the JSON cached under key by AppsCacheManager, or an empty string when
 * the activity's dynamicList already has items.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class PageLoadTask implements ResultSupplier {

    final CMResourceDetailActivity2 activity;
    private final String key;

    PageLoadTask(CMResourceDetailActivity2 activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public final Object callback() {
        String cacheData = "";
        // The cache is read only while dynamicList is empty. When items are already shown, an
        // empty string is returned instead.
        if (activity.dynamicList.size() == 0) {
            AppsCacheManager cacheMgr = AppsCacheManager.getInstance();
            cacheData = cacheMgr.getCachedJson(activity, key, "");
        }
        return cacheData;
    }
}
