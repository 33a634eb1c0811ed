/*
 * Applies a loaded article detail to CMStudyDetailActivity. The article from the result map is
 * stored on the activity, and its comments are merged into the comment list. Paging, the
 * more-comments row and the sofa layout are then updated before showArticle runs. A reload also
 * starts a background browse-count save, broadcasts the article id for media entries and records
 * an integral.
 */
package cn.ralderia.shell.cmke.activity.news;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ArticleLoadCallback implements ResultCallback {
    final CMStudyDetailActivity activity;
    /**
     * True for a fresh load rather than an appended page. It gates the browse-count save, the
     * refresh broadcast and the integral call.
     */
    private final boolean reload;
    private final boolean clearList;
    private final String articleId;
    private final String source;

    ArticleLoadCallback(CMStudyDetailActivity activity,
            boolean reload, boolean clearList, String articleId,
            String source) {
        this.activity = activity;
        this.reload = reload;
        this.clearList = clearList;
        this.articleId = articleId;
        this.source = source;
    }

    @Override
    public final void callback(Object data) {
        if (data != null) {
            try {
                if (reload) {
                    AsyncTaskRunner.runAsync(
                            new BrowseCountCallback(this, articleId, source),
                            null);
                }
                Map datas = (Map) data;
                activity.articleData = (AppsArticle) datas.get("article");
                // clearList drops the earlier comments first, so a reload replaces the list
                // instead of appending the same comments again.
                if (clearList) {
                    activity.commentList.clear();
                }
                List commentList = (List) datas
                        .get("commentList");
                activity.commentList.addAll(commentList);

                // The paging state given to filterPageInfo is built from the article's comment
                // count, with page number "1" and page size "10". isLastPage is checked right
                // after it to decide whether the more-comments row is hidden.
                Map pageInfo = new HashMap();
                pageInfo.put("totalRecord",
                        activity.articleData.getCommentCount());
                pageInfo.put("pageNum", "1");
                pageInfo.put("pageSize", "10");
                activity.filterPageInfo(pageInfo);
                if (activity.isLastPage()) {
                    activity.moreCommentLayout.setVisibility(View.GONE);
                }
                // -1 is passed as the fallback, so a count that cannot be read shows the sofa
                // layout just like "0". For example, "0" gives 0 and shows the sofa, while "3"
                // gives 3 and hides it.
                int comment = AppUtils.toInteger(
                        activity.articleData.getCommentCount(), -1)
                        .intValue();
                if (comment <= 0) {
                    activity.sofaLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.sofaLayout.setVisibility(View.GONE);
                }
                activity.showArticle();

                if (reload && activity.isFromMedia) {
                    Intent intent = new Intent();
                    intent.putExtra("id", activity.articleData.getId());
                    intent.setAction("RECEIVE_REFRESH_NEWS_BROWSE_COUNT");
                    activity.sendBroadcast(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // This runs even when data was null or an exception was caught. A failed first load
        // therefore shows not-found, while an article loaded earlier stays on screen.
        if (activity.articleData == null) {
            activity.noDataView.showNotFound();
        } else {
            activity.noDataView.hide();
        }

        // The integral is recorded only on a reload that produced an article, so calls with reload
        // false never record it.
        if (activity.articleData != null) {
            if (reload) {
                // 分数统计
                ArticleManager
                        .getInstance(activity)
                        .createIntegral(Constants.codeNumber2,
                                activity.articleData.getId());
            }
        }
    }
}
