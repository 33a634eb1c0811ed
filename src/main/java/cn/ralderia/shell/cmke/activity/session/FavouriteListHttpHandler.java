/*
 * Handles the network response for one favourites page. On failure it restores the pull list,
 * updates its last-page state and refreshes the adapter. On success the unwrapped JSON goes to the
 * activity's loadPage, with the request URL as the key and true as the last argument; the cached
 * path in FavouriteRefreshCallback passes false there.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class FavouriteListHttpHandler implements HttpRequestListener {
    private final int pageNo;
    private final boolean refresh;
    final FavouriteRefreshCallback parent;

    FavouriteListHttpHandler(FavouriteRefreshCallback parent, boolean refresh, int pageNo) {
        this.parent = parent;
        this.refresh = refresh;
        this.pageNo = pageNo;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        this.parent.activity.pullListView.restoreAfterAction();
        this.parent.activity.pullListView.setLastPage(this.parent.activity.isLastPage());
        this.parent.activity.adapter.notifyDataSetChanged();

        // Favourites already on screen stay visible after a failed request; only an empty list
        // shows the network error view.
        if (this.parent.activity.favourites.size() == 0) {
            this.parent.activity.noDataView.showNetworkError();
        } else {
            this.parent.activity.noDataView.hide();
        }
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        String json = AppUtils.removeFunctionWrapper(response, "null");
        this.parent.activity.loadPage(refresh, requester.requestUrl, json, pageNo, true);
    }
}
