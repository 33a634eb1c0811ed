/*
 * Applies a parsed detail map to CMStudyOnlyDetailActivity: it stores "article" in cachedArticle
 * and calls showContent, after starting a background visit save when trackVisit is set. When
 * finishLoading is set, the no-data view then shows "not found" if cachedArticle is still null,
 * and hides otherwise.
 */
package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.Map;

final class StudyDetailLoadCallback implements ResultCallback {
    private final String articleId;
    private final String advKey;
    private final boolean trackVisit;
    private final boolean finishLoading;
    final CMStudyOnlyDetailActivity activity;

    StudyDetailLoadCallback(CMStudyOnlyDetailActivity activity, boolean trackVisit, boolean finishLoading, String articleId, String advKey) {
        this.activity = activity;
        this.trackVisit = trackVisit;
        this.finishLoading = finishLoading;
        this.articleId = articleId;
        this.advKey = advKey;
    }

    @Override
    public final void callback(Object result) {
        if (result != null) {
            try {
                if (this.trackVisit) {
                    AsyncTaskRunner.runAsync(new StudyDetailVisitTask(this, this.articleId, this.advKey), null);
                }

                Map map = (Map) result;
                this.activity.cachedArticle = (AppsArticle) map.get("article");
                this.activity.showContent();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (this.finishLoading) {
            // A null result leaves cachedArticle as it was, so an earlier loaded article still
            // hides the no-data view. A map without "article" sets it to null and shows "not
            // found".
            if (this.activity.cachedArticle == null) {
                this.activity.noDataView.showNotFound();
            } else {
                this.activity.noDataView.hide();
            }
        }

    }
}
