/*
 * Background job run by ArticleLoadCallback. It saves a cache entry for the loaded article and
 * passes the activity as context. It returns null, and that caller gives no callback.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class CacheSaveTask implements ResultSupplier {
    final ArticleLoadCallback parent;

    private final String category;
    private final String tag;

    CacheSaveTask(ArticleLoadCallback parent, String tag, String category) {
        this.parent = parent;
        // The tag is the article id passed in by ArticleLoadCallback.
        this.tag = tag;
        this.category = category;
    }

    @Override
    public Object callback() {
        // save the cache
        AppsCacheManager.getInstance().saveCacheArticle(parent.activity, tag, "",
                category, 1);
        return null;
    }


}
