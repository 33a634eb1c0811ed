/*
 * Handles the reply to the member request for CMResourceDetailActivityV32. On success, the
 * unwrapped text goes to the activity's parseMember together with the request URL. On failure,
 * only the no-data view changes.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class ArticleListRequestHandler implements HttpRequestListener {

    final CMResourceDetailActivityV32 activity;
    private final boolean refresh;

    ArticleListRequestHandler(CMResourceDetailActivityV32 activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        // A network error is shown only when no article is bound. When one is already displayed,
        // the old content stays and the error view is hidden.
        if (activity.memberArticle == null) {
            activity.noDataView.showNetworkError();
        } else {
            activity.noDataView.hide();
        }
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        String json = AppUtils.removeFunctionWrapper(response, "null");
        // requester.requestUrl is passed along with the JSON, and the third argument here is the
        // literal true.
        activity.parseMember(requester.requestUrl, json, true);
    }
}
