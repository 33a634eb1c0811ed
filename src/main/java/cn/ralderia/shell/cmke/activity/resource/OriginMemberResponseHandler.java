/*
 * Handles the member request posted by OriginMemberFetcher. On failure, the no-data view shows a
 * network error only if origin.detailArticle is null; otherwise it is hidden so the displayed
 * article stays. On success, the unwrapped response goes to loadArticle with the request URL and
 * true. The cached JSON path in OriginMemberFetcher passes false to loadArticle instead.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class OriginMemberResponseHandler implements HttpRequestListener {
    final OriginMemberFetcher parent;
    private final boolean reload;

    OriginMemberResponseHandler(OriginMemberFetcher parent, boolean reload) {
        this.parent = parent;
        this.reload = reload;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        if (parent.origin.detailArticle == null) {
            parent.origin.noDataView.showNetworkError();
        } else {
            parent.origin.noDataView.hide();
        }
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        String json = AppUtils.removeFunctionWrapper(response, "null");
        CMResourceDetailActivityV36Origin origin = parent.origin;
        boolean reload = this.reload;

        origin.loadArticle(requester.requestUrl, json, true);
    }
}
