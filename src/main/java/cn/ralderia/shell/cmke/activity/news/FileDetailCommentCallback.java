/*
 * Applies a parsed detail payload, a map holding "article" and "commentList", to
 * CMFileDetailActivity. It replaces the activity's article and appends to its comments, or
 * replaces them. It then rebuilds paging from the comment count, sets the more-comments and sofa
 * layouts, and calls showArticle. When trackVisit is set, a background visit save starts first. An
 * exception is printed and skips the remaining steps.
 */
package cn.ralderia.shell.cmke.activity.news;

import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class FileDetailCommentCallback implements ResultCallback {
    private final String articleId;
    private final String advKey;
    /**
     * Whether to save a visit record for this article in the background.
     */
    private final boolean trackVisit;
    /**
     * When true, old comments are dropped before adding; it also decides whether the loading
     * indicator is stopped.
     */
    private final boolean clearBeforeAdd;
    final CMFileDetailActivity activity;

    FileDetailCommentCallback(CMFileDetailActivity activity, boolean trackVisit, boolean clearBeforeAdd, String articleId, String advKey) {
        this.activity = activity;
        this.trackVisit = trackVisit;
        this.clearBeforeAdd = clearBeforeAdd;
        this.articleId = articleId;
        this.advKey = advKey;
    }

    @Override
    public final void callback(Object result) {
        if (result != null) {
            try {
                if (this.trackVisit) {
                    // Started before the map is read, so the visit is saved even if a later step
                    // throws.
                    AsyncTaskRunner.runAsync(new FileDetailVisitTask(this, this.articleId, this.advKey), null);
                }

                Map map = (Map) result;
                this.activity.article = (AppsArticle) map.get("article");
                if (this.clearBeforeAdd) {
                    this.activity.commentList.clear();
                }

                this.activity.commentList.addAll((List) map.get("commentList"));
                // Paging is rebuilt with the article's comment count as the total and the loaded
                // comments treated as page 1 of size 10, so isLastPage can decide whether to hide
                // the more-comments row.
                Map pageInfo = new HashMap();
                pageInfo.put("totalRecord", this.activity.article.getCommentCount());
                pageInfo.put("pageNum", "1");
                pageInfo.put("pageSize", "10");
                this.activity.filterPageInfo(pageInfo);
                if (this.activity.isLastPage()) {
                    this.activity.moreCommentLayout.setVisibility(View.GONE);
                }

                // The count is read with -1 as its fallback. Zero or below, the -1 fallback
                // included, shows the sofa layout; any positive count hides it.
                int commentCount = AppUtils.toInteger(this.activity.article.getCommentCount(), -1).intValue();
                if (commentCount <= 0) {
                    this.activity.sofaLayout.setVisibility(View.VISIBLE);
                } else {
                    this.activity.sofaLayout.setVisibility(View.GONE);
                }

                this.activity.showArticle();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Only a clearing load stops loading, and it does so even when the result is null.
        if (this.clearBeforeAdd) {
            this.activity.stopLoading2();
        }

    }
}
