/*
 * Background task that writes a cache entry for an article id and session name through
 * AppsCacheManager, using the loading activity as context. It returns null because the run it
 * belongs to has no consumer.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class ArticleSyncSupplier implements ResultSupplier {
    final ArticleLoadConsumer outer;
    private final String articleId;
    private final String sessionName;

    ArticleSyncSupplier(ArticleLoadConsumer outer, String articleId, String sessionName) {
        this.outer = outer;
        this.articleId = articleId;
        this.sessionName = sessionName;
    }

    @Override
    public final Object callback(){
        // The instance returned here is discarded; saveCacheArticle is then called statically.
        AppsCacheManager.getInstance();
        AppsCacheManager.saveCacheArticle(this.outer.activity, this.articleId, "", this.sessionName, 1);
        return null;
    }
}
