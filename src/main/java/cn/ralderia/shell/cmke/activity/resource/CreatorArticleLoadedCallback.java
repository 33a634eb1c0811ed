/*
 * Applies a parsed detail result to the creator activity. The result is expected to be a Map, and
 * its "article" entry, when present, is passed to showDetail together with the whole map. When
 * reload is true, a CreatorArticleSaveTask also starts through AsyncTaskRunner with no result
 * callback. Finally, the no-data view shows not-found or hides, depending on activity.article.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.Map;

final class CreatorArticleLoadedCallback implements ResultCallback {
    final CMResourceDetailForCreatorActivity activity;
    private final boolean reload;
    private final String articleId;
    private final String type;

    CreatorArticleLoadedCallback(CMResourceDetailForCreatorActivity activity, boolean reload, String articleId, String type) {
        this.activity = activity;
        this.reload = reload;
        this.articleId = articleId;
        this.type = type;
    }

    @Override
    public final void callback(Object result) {
        if (result != null) {
            try {
                if (reload) {
                    CreatorArticleSaveTask task = new CreatorArticleSaveTask(this, this.articleId, this.type);
                    AsyncTaskRunner.runAsync(task, null);
                }
                // A result that is not a Map throws ClassCastException here. The catch prints it
                // and execution continues to the no-data check below.
                Map map = (Map) result;
                if (map.get("article") != null) {
                    AppsArticle article = (AppsArticle) map.get("article");
                    this.activity.showDetail(article, map, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This runs even when the result was null or parsing threw. An article already held from
        // earlier therefore keeps the no-data view hidden.
        if (this.activity.article == null) {
            this.activity.noDataView.showNotFound();
        } else {
            this.activity.noDataView.hide();
        }
    }
}
