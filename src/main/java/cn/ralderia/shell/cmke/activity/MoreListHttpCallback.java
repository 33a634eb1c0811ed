/*
 * Receives the outcome of the more-list POST sent by MoreListLoadCallback. On success the
 * unwrapped body goes to onMorePageLoaded, together with the saved load mode and page number. On
 * failure only the list view state is reset.
 */
package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class MoreListHttpCallback implements HttpRequestListener {
    final MoreListLoadCallback loadCallback;
    private final int nextPage;
    private final boolean is_loadMore;

    MoreListHttpCallback(MoreListLoadCallback moreListLoadCallback, boolean is_loadMore, int nextPage) {
        this.loadCallback = moreListLoadCallback;
        this.is_loadMore = is_loadMore;
        this.nextPage = nextPage;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        // Ends the pending header or footer action and recomputes the last-page state without
        // touching items.
        this.loadCallback.activity.listView.restoreAfterAction();
        this.loadCallback.activity.listView.setLastPage(this.loadCallback.activity.isLastPage());
        this.loadCallback.activity.adapter.notifyDataSetChanged();
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        // requester.requestUrl becomes the cache key, and the body is unwrapped from its "null(...)"
        // wrapper. The last argument true marks a network result.
        this.loadCallback.activity.onMorePageLoaded(this.is_loadMore, requester.requestUrl, AppUtils.removeFunctionWrapper(response, "null"), this.nextPage, true);
    }
}
