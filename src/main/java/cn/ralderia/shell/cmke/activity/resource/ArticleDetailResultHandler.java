/*
 * Receives the parsed page of an article request for CMResourceDetailActivityV32. A non-null
 * result queues a cache write when refresh is set. If the result map holds an "article" entry,
 * that entry is bound to the activity. Afterwards the no-data view is shown or hidden depending on
 * whether the activity has a memberArticle.
 */
package cn.ralderia.shell.cmke.activity.resource;

import java.util.Map;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleDetailResultHandler implements ResultCallback {

    final CMResourceDetailActivityV32 activity;
    private final boolean refresh;
    private final String key;
    private final String title;

    ArticleDetailResultHandler(CMResourceDetailActivityV32 activity, boolean refresh, String key, String title) {
        this.activity = activity;
        this.refresh = refresh;
        this.key = key;
        this.title = title;
    }

    @Override
    public final void callback(Object result) {
        if (result != null) {
            try {
                if (refresh) {
                    // The cache write runs only on refresh and with no callback. It is queued
                    // before the cast, so it happens even if the result is not a Map.
                    AsyncTaskRunner.runAsync(new ArticleCacheWriteTask(this, key, title), null);
                }
                Map pageInfo = (Map) result;
                if (pageInfo.get("article") != null) {
                    AppsArticle memberArticle = (AppsArticle) pageInfo.get("article");
                    activity.bindDetail(memberArticle, pageInfo);
                }
            } catch (Exception e) {
                // A failed cast is only printed, so control still reaches the visibility check
                // below.
                e.printStackTrace();
            }
        }
        // This check also runs for a null result, so a failed parse shows not-found unless an
        // earlier article is already bound.
        if (activity.memberArticle == null) {
            activity.noDataView.showNotFound();
        } else {
            activity.noDataView.hide();
        }
    }
}
