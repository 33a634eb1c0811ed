/*
 * Receives a parsed result map and binds its "article" entry, when present, to
 * CMResourceDetailForFuhuaActivity. When the refresh flag is set, it first starts a
 * FuhuaArticleCacheWriter with the stored cache key and tag and no result callback. It then shows
 * the not-found view if the activity still has no article, and hides the placeholder otherwise.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.Map;

final class FuhuaArticleLoadResultCallback implements ResultCallback {
    FuhuaArticleLoadResultCallback(CMResourceDetailForFuhuaActivity activity, boolean refresh, String cacheKey, String cacheTag) {
        super();
        this.activity = activity;
        this.refresh = refresh;
        this.cacheKey = cacheKey;
        this.cacheTag = cacheTag;
    }

    @Override
    public final void callback(Object result) {
        if (result != null) {
            try {
                if (this.refresh) {
                    AsyncTaskRunner.runAsync(new FuhuaArticleCacheWriter(this, this.cacheKey, this.cacheTag), null);
                }

                Map<String, Object> map = (Map<String, Object>) result;
                if (map.get("article") != null) {
                    AppsArticle article = (AppsArticle) map.get("article");
                    this.activity.bindArticle(article);
                }
            } catch (Exception e) {
                // A failed cast or binding error is only printed, so the placeholder check below
                // still runs even when the map cannot be used.
                e.printStackTrace();
            }
        }
        // This check also runs for a null result, so a failed load with no earlier article ends on
        // the not-found view.
        if (this.activity.detailArticle == null) {
        	this.activity.noDataView.showNotFound();
        } else {
        	this.activity.noDataView.hide();
        }
    }

    final CMResourceDetailForFuhuaActivity activity;
    private final String cacheKey;
    private final String cacheTag;
    private final boolean refresh;
}
