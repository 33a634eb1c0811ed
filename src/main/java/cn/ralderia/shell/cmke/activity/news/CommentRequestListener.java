/*
 * Receives the HTTP reply for the detail activity's article and comment request. A successful body
 * is unwrapped and handed to handleArticleResponse with the loadMore flag and the request URL.
 * Screens opened from news also broadcast RECEIVE_HIDDEN_BLINK_LAYOUT.
 */
package cn.ralderia.shell.cmke.activity.news;

import android.content.Intent;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class CommentRequestListener implements HttpRequestListener {
    final CMStudyDetailActivity activity;
    private final boolean loadMore;

    CommentRequestListener(CMStudyDetailActivity activity,
            boolean loadMore) {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester,
            String requestName, String key) {
        // On failure it calls setLoadingMore(true). It shows the network error only while no
        // article has been loaded yet, so a page that already has content stays visible.
        activity.createMoreArticle.setLoadingMore(true);
        if (activity.articleData == null) {
            activity.noDataView.showNetworkError();
        } else {
            activity.noDataView.hide();
        }
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester,
            String requestName, String response, String key) {
        response = AppUtils.removeFunctionWrapper(response, "null");
        activity.handleArticleResponse(loadMore, requester.requestUrl,
                response, true);
        if (activity.isFromNews) {
            Intent intent = new Intent();
            intent.setAction("RECEIVE_HIDDEN_BLINK_LAYOUT");
            activity.sendBroadcast(intent);
        }
    }
}
