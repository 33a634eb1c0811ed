/*
 * Receives cached JSON and renders it first if present, then posts the qanda list request. The
 * request is sent on every call, whether or not a cache existed. page is fixed at 1 and refresh at
 * true.
 */
package cn.ralderia.shell.cmke.activity.resource;

import java.util.Map;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ResultCallback;

final class QandaListRequestCallback implements ResultCallback {

    final CMResourceDetailActivity2 activity;
    private final String title;
    private final int page;
    private final Map params;
    private final boolean refresh;

    QandaListRequestCallback(CMResourceDetailActivity2 activity, String title, Map params) {
        this.activity = activity;
        this.title = title;
        this.page = 1;
        this.params = params;
        this.refresh = true;
    }

    @Override
    public final void callback(Object cacheData) {
        if (cacheData != null) {
            String json = (String) cacheData;
            // A null or empty cache is skipped. Cached data is passed with refresh true and a
            // final argument of false.
            if (!AppUtils.isNullOrEmpty(json)) {
                activity.handleQandaResponse(true, title, json, page, false);
            }
        }
        HttpRequester httpRequester = activity.httpRequester;
        HttpRequestListener requestListener = new QandaListResponseHandler(this, refresh, page);
        String requestUrl = "v3/visitor/member/qanda/list.htm";
        // The request URL is also used as the request key, and QandaListResponseHandler receives
        // the same refresh flag and page number.
        httpRequester.postForm(requestListener, requestUrl, params, requestUrl);
    }
}
