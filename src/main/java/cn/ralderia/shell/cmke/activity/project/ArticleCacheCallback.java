/*
 * Saves a fetched comment page to the article cache as a background job queued by
 * ArticleLoadCallback.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class ArticleCacheCallback implements ResultSupplier {

    ArticleCacheCallback(ArticleLoadCallback parent, String articleId, String pageList) {
        this.parent = parent;
        this.articleId = articleId;
        this.pageList = pageList;
    }


    @Override
    public final Object callback() {
        // Stores pageList under articleId, with an empty second argument and 1 as the last
        // argument.
        AppsCacheManager.getInstance().saveCacheArticle(parent.activity, articleId, "", pageList, 1);
        // Nothing consumes this value, because ArticleLoadCallback schedules this supplier with a
        // null result callback.
        return null;
    }

    final ArticleLoadCallback parent;
    private final String articleId;
    private final String pageList;
}
