/*
 * Background task that saves an article id and title into the article cache through
 * AppsCacheManager, using the owning fragment's activity as context.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class ArticleSyncTask implements ResultSupplier {
    final ArticleDetailCallback outer;
    private final String articleId;
    private final String articleTitle;

    ArticleSyncTask(ArticleDetailCallback outer, String articleId, String articleTitle) {
        this.outer = outer;
        this.articleId = articleId;
        this.articleTitle = articleTitle;
    }

    @Override
    public final Object callback() {
        AppsCacheManager.getInstance();
        AppsCacheManager.saveCacheArticle(outer.fragment.getActivity(), articleId, "", articleTitle, 1);
        // It returns null because ArticleDetailCallback schedules this task with no result
        // callback.
        return null;
    }
}
