/*
 * Applies a parsed recommendation article to CMPeopleRecommendationActivity. A non-null result
 * becomes the activity's article, and fillViews populates the screen. Afterwards noDataView shows
 * not-found or hides, depending on whether the activity holds any article. An article from an
 * earlier load therefore stays shown when a new load yields null.
 */
package cn.ralderia.shell.cmke.activity.people;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class PeopleRecommendationLoadCallback implements ResultCallback {
    final CMPeopleRecommendationActivity activity;
    private final boolean retryOnSuccess;
    private final String memberId;
    private final String articleId;

    PeopleRecommendationLoadCallback(CMPeopleRecommendationActivity activity, String memberId, String articleId) {
        this.activity = activity;
        this.retryOnSuccess = false;
        this.memberId = memberId;
        this.articleId = articleId;
    }

    public final void callback(Object obj) {
        if (obj != null) {
            try {
                if (this.retryOnSuccess) {
                    AsyncTaskRunner.runAsync(
                            new PeopleRecommendationViewRecordTask(this, this.memberId, this.articleId), 
                            null);
                }
                // The article is stored before fillViews runs, so fillViews works from the new
                // value.
                this.activity.article = (AppsArticle) obj;
                this.activity.fillViews();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        // Checked after the try, so noDataView is still updated to match the stored article when
        // fillViews throws.
        if (this.activity.article == null) {
            this.activity.noDataView.showNotFound();
        } else {
            this.activity.noDataView.hide();
        }
    }
}
