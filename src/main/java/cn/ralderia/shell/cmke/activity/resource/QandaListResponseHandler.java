/*
 * Handles the qanda list reply for the activity held by QandaListRequestCallback. A success
 * unwraps the text and calls handleQandaResponse. A failure changes only the visibility of the
 * views on tab index 2.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class QandaListResponseHandler implements HttpRequestListener {

    final QandaListRequestCallback parent;
    private final boolean refresh;
    private final int page;

    QandaListResponseHandler(QandaListRequestCallback parent, boolean refresh, int page) {
        this.parent = parent;
        this.refresh = refresh;
        this.page = page;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        // When the list is empty, the list view hides and a network error is shown. When cached or
        // earlier items exist, they stay visible and the error view hides.
        if (parent.activity.currentTabIndex == 2) {
            if (parent.activity.dynamicList.size() == 0) {
                parent.activity.dynamicListView.setVisibility(View.GONE);
                parent.activity.noDynamicDataView.showNetworkError();
            } else {
                parent.activity.dynamicListView.setVisibility(View.VISIBLE);
                parent.activity.noDynamicDataView.hide();
            }
        }
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        String json = AppUtils.removeFunctionWrapper(response, "null");
        // requester.requestUrl goes where the cached path passed title, and the last argument here
        // is true instead of false.
        parent.activity.handleQandaResponse(refresh, requester.requestUrl, json, page, true);
    }
}
