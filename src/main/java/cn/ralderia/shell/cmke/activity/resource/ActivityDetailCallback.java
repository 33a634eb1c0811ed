/*
 * Receives the network result of an activity detail request and forwards it to
 * CMActivityDetailActivity.handleDetailResponse, keeping the reload flag chosen at construction.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class ActivityDetailCallback implements HttpRequestListener {

    final CMActivityDetailActivity activity;

    private final boolean reload;

    ActivityDetailCallback(CMActivityDetailActivity activity, boolean reload) {
        this.activity = activity;
        this.reload = reload;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName,
                                         String key) {
        // On failure the network error view appears only when no article has been shown yet; when
        // earlier content exists the placeholder is hidden so that content stays visible.
        if (this.activity.currentArticle == null) {
            this.activity.noDataView.showNetworkError();
        } else {
            this.activity.noDataView.hide();
        }
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName,
                                           String response, String key) {
        // The unwrapped JSON is passed on with the request URL as its key and the last flag true.
        String json = AppUtils.removeFunctionWrapper(response, "null");
        this.activity.handleDetailResponse(reload, requester.requestUrl, json, true);
    }
}
