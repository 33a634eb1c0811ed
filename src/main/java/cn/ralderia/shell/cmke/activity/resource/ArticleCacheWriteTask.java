/*
 * A supplier that saves one article entry in the AppsCacheManager cache for the parent handler's
 * activity. It returns null, and ArticleDetailResultHandler schedules it with no callback.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class ArticleCacheWriteTask implements ResultSupplier {

    final ArticleDetailResultHandler parent;
    private final String key;
    private final String title;

    ArticleCacheWriteTask(ArticleDetailResultHandler parent, String key, String title) {
        this.parent = parent;
        this.key = key;
        this.title = title;
    }

    @Override
    public final Object callback() {
        AppsCacheManager cacheMgr = AppsCacheManager.getInstance();
        // The arguments are key, an empty string, title and page number 1, in that order.
        cacheMgr.saveCacheArticle(parent.activity, key, "", title, 1);
        return null;
    }
}
