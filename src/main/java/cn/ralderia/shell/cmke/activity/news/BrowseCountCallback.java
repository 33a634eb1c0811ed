/*
 * Background task started by ArticleLoadCallback on a reload. It saves the article id and source
 * through AppsCacheManager.saveCacheArticle with page 1, using the load callback's activity as
 * context. It returns null because runAsync is given no result callback.
 */
package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class BrowseCountCallback implements ResultSupplier {
    final ArticleLoadCallback owner;
    private final String articleId;
    private final String source;

    BrowseCountCallback(ArticleLoadCallback owner, String articleId,
            String source) {
        this.owner = owner;
        this.articleId = articleId;
        this.source = source;
    }

    @Override
    public final Object callback() {
        AppsCacheManager.getInstance();
        AppsCacheManager.saveCacheArticle(owner.activity, articleId, "",
                source, 1);
        return null;
    }
}
