/*
 * Handles a loaded article-detail result for the creator detail fragment. When asked to, it first
 * schedules a background cache save of the article id and title. It then binds the article stored
 * under the "article" key of the result map. Finally it switches the fragment's empty-state view
 * between not-found and hidden.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.Map;

final class ArticleDetailCallback implements ResultCallback {
    final CMResourceDetailForCreatorFragment fragment;
    private final boolean cache;
    private final String articleId;
    private final String articleTitle;

    ArticleDetailCallback(CMResourceDetailForCreatorFragment fragment, boolean cache, String articleId, String articleTitle) {
        this.fragment = fragment;
        this.cache = cache;
        this.articleId = articleId;
        this.articleTitle = articleTitle;
    }

    @Override
    public final void callback(Object result) {
        if (result != null) {
            try {
                if (cache) {
                    // The cache save is given no result callback, so the binding below does not
                    // wait for it.
                    AsyncTaskRunner.runAsync(new ArticleSyncTask(this, articleId, articleTitle), null);
                }
                Map resultMap = (Map) result;
                // A map without an "article" entry binds nothing and leaves any earlier article in
                // place.
                if (resultMap.get("article") != null) {
                    AppsArticle article = (AppsArticle) resultMap.get("article");
                    fragment.bindArticle(article, resultMap, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This runs even when the result is null or binding threw, so the empty-state view matches
        // whether the fragment holds an article, which may be one bound earlier.
        if (fragment.detailArticle == null) {
            fragment.noDataView.showNotFound();
        } else {
            fragment.noDataView.hide();
        }
    }
}
