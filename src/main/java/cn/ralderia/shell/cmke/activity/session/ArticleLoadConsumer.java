/*
 * Handles a loaded member-info result for CMSessionUserInfoEditingActivity. For a non-null result
 * it first starts a background cache write of the article id and session name through
 * ArticleSyncSupplier, then shows the article together with the whole result map.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.Map;

final class ArticleLoadConsumer implements ResultCallback {
    private final String articleId;
    private final String sessionName;
    private final boolean syncEnabled;
    private final boolean stopLoading;
    final CMSessionUserInfoEditingActivity activity;

    ArticleLoadConsumer(CMSessionUserInfoEditingActivity activity, boolean stopLoading, String articleId, String sessionName) {
        this.activity = activity;
        // This is fixed at true, so every non-null result triggers the cache write.
        this.syncEnabled = true;
        this.stopLoading = stopLoading;
        this.articleId = articleId;
        this.sessionName = sessionName;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void callback(Object result){
        if (result != null) {
            try {
                if (this.syncEnabled) {
                    // No consumer is passed, so nothing runs after the cache write. It starts
                    // before the map is read, so a bad cast still leaves the write under way.
                    AsyncTaskRunner.runAsync(new ArticleSyncSupplier(this, this.articleId, this.sessionName), null);
                }
                Map<String, Object> data = (Map<String, Object>) result;
                if (data.get("article") != null) {
                    AppsArticle article = (AppsArticle) data.get("article");
                    this.activity.showMemberInfo(article, data);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // The caller chooses this flag, and loading stops whether or not the result was usable.
        if (this.stopLoading) {
            this.activity.stopLoading2();
        }
    }
}
