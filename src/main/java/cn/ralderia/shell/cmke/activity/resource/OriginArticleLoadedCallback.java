/*
 * Applies a parsed detail result to the V36 origin screen. The result Map's "article" entry, when
 * present, goes to showArticle with the map and the reload flag. When reload is true, an
 * ArticleSaveTask also runs through AsyncTaskRunner with no callback. The no-data view then shows
 * not-found or hides, depending on origin.detailArticle.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.Map;

final class OriginArticleLoadedCallback implements ResultCallback {
    final CMResourceDetailActivityV36Origin origin;
    private final boolean reload;
    private final String articleId;
    private final String type;

    OriginArticleLoadedCallback(CMResourceDetailActivityV36Origin origin, boolean reload, String articleId, String type) {
        this.origin = origin;
        this.reload = reload;
        this.articleId = articleId;
        this.type = type;
    }

    @Override
    public final void callback(Object result) {
        if (result != null) {
            try {
                if (reload) {
                    AsyncTaskRunner.runAsync(new ArticleSaveTask(this, this.articleId, this.type), null);
                }
                // A non-Map result throws ClassCastException here. It is caught and printed, and
                // the detailArticle check below still decides the view.
                Map map = (Map) result;
                if (map.get("article") != null) {
                    AppsArticle article = (AppsArticle) map.get("article");
                    this.origin.showArticle(article, map, this.reload);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (origin.detailArticle == null) {
            origin.noDataView.showNotFound();
        } else {
            origin.noDataView.hide();
        }
    }
}
