/*
 * Applies a loaded talk article and its first comment page to CMProjectTalkActivity, and can also
 * start a background cache write of the raw page. Afterwards the empty-state view shows either
 * "not found" or nothing, depending on whether the activity now holds an article.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.Map;

final class ArticleLoadCallback implements ResultCallback {

    ArticleLoadCallback(CMProjectTalkActivity activity, boolean articleCache, boolean clearList, String articleId, String pageList) {
        this.activity = activity;
        this.articleCache = articleCache;
        this.clearList = clearList;
        this.articleId = articleId;
        this.pageList = pageList;
    }


    @Override
    public final void callback(Object obj) {
        if (obj != null) {
            try {
                // The cache write runs with no result callback, so it does not delay binding
                // below.
                if (articleCache)
                    AsyncTaskRunner.runAsync(new ArticleCacheCallback(this, articleId, pageList), null);
                @SuppressWarnings("unchecked")
                Map<String, Object> data = (Map<String, Object>) obj;

                activity.article = (AppsArticle) data.get("article");
                // filterPageInfo receives the comment map before binding, which keeps the page
                // info in step with the comments being shown.
                activity.data = (Map<String, Object>) data.get("commentMap");
                activity.filterPageInfo(activity.data);

                // Clearing happens just before bindArticle, so a refresh replaces the old comments
                // instead of adding to them.
                if (clearList)
                    activity.commentList.clear();

                activity.bindArticle();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This check runs even when obj was null or an exception was thrown, so an article loaded
        // earlier stays visible and the "not found" view appears only if no article was ever set.
        if (activity.article == null)
            activity.noDataView.showNotFound();
        else
            activity.noDataView.hide();

    }

    final CMProjectTalkActivity activity;
    private final boolean articleCache;
    private final boolean clearList;
    private final String articleId;
    private final String pageList;
}
