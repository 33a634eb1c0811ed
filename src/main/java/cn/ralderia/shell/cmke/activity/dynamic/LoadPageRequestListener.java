/*
 * Finishes the network half of a page load started by LoadPageCallback. A success strips the
 * function wrapper and passes the requester's URL, the JSON, the refresh flag and the page to
 * requestComments, with true as the final flag. A failure only restores the list view, updates its
 * last-page state and redraws the adapter.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.HttpRequestListener;

final class LoadPageRequestListener implements HttpRequestListener {
    final LoadPageCallback owner;
    private final boolean refresh;
    private final int page;

    LoadPageRequestListener(LoadPageCallback owner, boolean refresh, int page) {
        this.owner = owner;
        this.refresh = refresh;
        this.page = page;
    }

    @Override
    public void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        owner.activity.listView.restoreAfterAction();
        owner.activity.listView.setLastPage(owner.activity.isLastPage());
        owner.activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        String json = AppUtils.removeFunctionWrapper(response, "null");
        owner.activity.requestComments(refresh, requester.requestUrl, json, page, true);
    }
}
