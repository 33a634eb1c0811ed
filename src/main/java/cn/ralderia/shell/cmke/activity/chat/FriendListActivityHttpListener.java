/*
 * Receives the HTTP outcome of the friend-list request started by
 * FriendListActivityRequestCallback. A success hands the unwrapped response to
 * CMFriendListActivity.loadFriendsPage, and a failure resets the pull list and chooses the
 * empty-view state.
 */
package cn.ralderia.shell.cmke.activity.chat;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class FriendListActivityHttpListener implements HttpRequestListener {
    private final boolean refresh;
    private final int page;
    final FriendListActivityRequestCallback parent;

    FriendListActivityHttpListener(final FriendListActivityRequestCallback parent, boolean refresh,
                            int page) {
        this.parent = parent;
        this.refresh = refresh;
        this.page = page;
    }

    @Override
    public void httpRequestDidFinish(HttpRequester requester, String requestName,
                                     String response, String key) {
        response = AppUtils.removeFunctionWrapper(response, "null");
        parent.activity.loadFriendsPage(refresh, requester.requestUrl, response,
                page, true);
    }

    @Override
    public void httpRequestDidFail(HttpRequester requester, String requestName,
                                   String key) {
        // On failure, the pull action is ended and the last-page flag refreshed before redrawing,
        // so the list stays usable for another pull.
        parent.activity.listView.restoreAfterAction();
        parent.activity.listView.setLastPage(parent.activity.isLastPage());
        parent.activity.adapter.notifyDataSetChanged();
        // The network-error view appears only when nothing is shown. Contacts already loaded, for
        // example from cache, stay visible with the empty view hidden.
        if (parent.activity.filteredContacts.size() == 0) {
            parent.activity.noDataView.showNetworkError();
        } else {
            parent.activity.noDataView.hide();
        }
    }
}
