/*
 * Handles the HTTP reply for CMStudyOnlyDetailActivity's article request. A body is unwrapped and
 * passed to parseArticleAsync with the request URL. A failure shows the network error only when no
 * article is cached, and otherwise hides the no-data view.
 */
package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class OnlyDetailRequestListener implements HttpRequestListener {
    final CMStudyOnlyDetailActivity activity;
    private final boolean loadMore;

    OnlyDetailRequestListener(CMStudyOnlyDetailActivity activity) {
        this.activity = activity;
        // Set to true for every instance, so the failure branch always runs and parseArticleAsync
        // always receives true.
        this.loadMore = true;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester,
            String requestName, String key) {
        if (loadMore) {
            if (activity.cachedArticle == null) {
                activity.noDataView.showNetworkError();
            } else {
                activity.noDataView.hide();
            }
        }
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester,
            String requestName, String response, String key) {
        response = AppUtils.removeFunctionWrapper(response, "null");
        activity.parseArticleAsync(loadMore, requester.requestUrl, response, true);
    }
}
