/*
 * A supplier that records a list page in the AppsCacheManager cache for the ListResultHandler's
 * activity and then returns null.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class CacheWriteTask implements ResultSupplier {

    final ListResultHandler parent;
    private final String title;
    private final String key;
    private final int page;

    CacheWriteTask(ListResultHandler parent, String title, String key, int page) {
        this.parent = parent;
        this.title = title;
        this.key = key;
        this.page = page;
    }

    @Override
    public final Object callback() {
        AppsCacheManager cacheMgr = AppsCacheManager.getInstance();
        // The arguments are title, an empty string, key and the page number the handler was given,
        // for example 2 for a second page.
        cacheMgr.saveCacheArticle(parent.activity, title, "", key, page);
        return null;
    }
}
