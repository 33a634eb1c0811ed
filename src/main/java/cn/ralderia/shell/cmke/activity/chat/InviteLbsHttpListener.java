/*
 * Receives the HTTP outcome of the nearby-members request started by InviteLbsRequestCallback. A
 * success hands the unwrapped response to searchNearby, and a failure only resets the pull list
 * and redraws.
 */
package cn.ralderia.shell.cmke.activity.chat;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class InviteLbsHttpListener implements HttpRequestListener {
    private final boolean refresh;
    private final int page;
    final InviteLbsRequestCallback parent;

    InviteLbsHttpListener(final InviteLbsRequestCallback parent,
                               boolean refresh, int page) {
        this.parent = parent;
        this.refresh = refresh;
        this.page = page;
    }

    @Override
    public void httpRequestDidFinish(HttpRequester requester, String requestName,
                                     String response, String key) {
        response = AppUtils.removeFunctionWrapper(response, "null");
        parent.activity.searchNearby(refresh, requester.requestUrl,
                response, page, true);
    }

    @Override
    public void httpRequestDidFail(HttpRequester requester, String requestName,
                                   String key) {
        // Unlike the friend list, a failure here shows no error view; it only ends the pull
        // action, updates the last-page flag and redraws.
        parent.activity.pullListView.restoreAfterAction();
        parent.activity.pullListView.setLastPage(parent.activity
                .isLastPage());
        parent.activity.friendAdapter.notifyDataSetChanged();
    }
}
