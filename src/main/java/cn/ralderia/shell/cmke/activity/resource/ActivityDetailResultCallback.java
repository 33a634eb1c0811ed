/*
 * Handles the result of loading an article for the detail activity. A non-null result may first
 * trigger a cache save, then its "article" entry goes to the activity's static display method. In
 * every case, the activity's current article then decides whether the not-found view or the scroll
 * container is shown.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.view.View;

import java.util.Map;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * Chain callback for CMActivityDetailActivity.
 */
final class ActivityDetailResultCallback implements ResultCallback {

    final CMActivityDetailActivity activity;
    private final boolean showLoading;
    private final String articleId;
    private final String cacheTag;
    private final boolean fromCache;

    ActivityDetailResultCallback(CMActivityDetailActivity activity, boolean showLoading,
                           String articleId, String cacheTag, boolean fromCache) {
        this.activity = activity;
        this.showLoading = showLoading;
        this.articleId = articleId;
        this.cacheTag = cacheTag;
        this.fromCache = fromCache;
    }

    @Override
    public final void callback(Object result) {
        if (result != null) {
            try {
                // The cache save uses the article id and cache tag given at construction and runs
                // only when showLoading is set.
                if (showLoading)
                    AppsCacheManager.getInstance().saveCacheArticle(
                            activity, articleId, "", cacheTag, 1);

                Map<String, Object> resultMap = (Map<String, Object>) result;
                if (resultMap.get("article") != null) {
                    AppsArticle article = (AppsArticle) resultMap.get("article");
                    CMActivityDetailActivity.displayArticle(activity, article, fromCache);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (activity.currentArticle == null) {
            activity.noDataView.showNotFound();
        } else {
            activity.noDataView.hide();
            activity.containerScrollView.setVisibility(View.VISIBLE);
        }
    }
}
