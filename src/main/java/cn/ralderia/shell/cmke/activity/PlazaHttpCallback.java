/*
 * Receives the plaza home data reply. On success it forwards the request URL and the unwrapped
 * body to fetchAppsPage. On failure it ends the pull action and picks the empty-view state from
 * the item count.
 */
package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class PlazaHttpCallback implements HttpRequestListener {
    final CMPlazaActivity activity;

    PlazaHttpCallback(CMPlazaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        this.activity.refreshListView.restoreAfterAction();
        // Failure always marks the list as on its last page, whichever page was requested.
        this.activity.refreshListView.setLastPage(true);
        // With no items the network error view is shown. With items already on screen the empty
        // view is hidden so they stay visible.
        if (this.activity.items.size() == 0) {
            this.activity.noDataView.showNetworkError();
        } else {
            this.activity.noDataView.hide();
        }
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        // The request URL and the body, unwrapped from its "null(...)" wrapper, go on to
        // fetchAppsPage, which is flagged true here.
        this.activity.fetchAppsPage(requester.requestUrl, AppUtils.removeFunctionWrapper(response, "null"), true);
    }
}
