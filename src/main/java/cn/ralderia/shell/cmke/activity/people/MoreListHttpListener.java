/*
 * Receives the server reply for a list page request and passes it to the activity, or resets the
 * list view on failure.
 */
package cn.ralderia.shell.cmke.activity.people;

import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.AppUtils;

final class MoreListHttpListener implements HttpRequestListener {
    final MoreListResponseCallback parent;
    /**
     * Carries the flag that loadPage received as ignoreCache; it is passed on as the first
     * argument of onPageLoaded.
     */
    private final boolean loadMore;
    private final int page;

    MoreListHttpListener(MoreListResponseCallback parent, boolean loadMore, int page) {
        this.parent = parent;
        this.loadMore = loadMore;
        this.page = page;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        // On failure the loading state ends and the adapter redraws the current items unchanged.
        this.parent.activity.listView.restoreAfterAction();
        this.parent.activity.listView.setLastPage(this.parent.activity.isLastPage());
        this.parent.activity.adapter.notifyDataSetChanged();
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        // Strips a function wrapper from around the response text before parsing.
        response = AppUtils.removeFunctionWrapper(response, "null");
        // cacheTable is true, so this fresh response gets stored.
        this.parent.activity.onPageLoaded(this.loadMore, requester.requestUrl, response, this.page, true);
    }
}
