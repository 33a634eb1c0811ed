/*
 * Handles the creator screen's detail request. On failure it shows a network error only when
 * activity.article is still null. Otherwise it hides the no-data view so the article already shown
 * stays visible. On success it strips the wrapper from the response and hands the result to
 * parseDetail.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class CreatorDetailResponseHandler implements HttpRequestListener {
    final CMResourceDetailForCreatorActivity activity;
    private final boolean reload;

    CreatorDetailResponseHandler(CMResourceDetailForCreatorActivity activity, boolean reload) {
        this.activity = activity;
        this.reload = reload;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        if (this.activity.article == null) {
            this.activity.noDataView.showNetworkError();
        } else {
            this.activity.noDataView.hide();
        }
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        String json = AppUtils.removeFunctionWrapper(response, "null");

        CMResourceDetailForCreatorActivity activity = this.activity;
        boolean reload = this.reload;
        // Passes the requester's own URL and true to parseDetail.
        activity.parseDetail(requester.requestUrl, json, true);
    }
}
