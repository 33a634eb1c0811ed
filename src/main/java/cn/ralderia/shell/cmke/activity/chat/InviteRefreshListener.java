/*
 * Connects the invite screen's pull-to-refresh gestures to
 * CMFriendListInviteActivity.loadFriendList. The header or footer action is begun before loading,
 * and the page callbacks end it with restoreAfterAction.
 */
package cn.ralderia.shell.cmke.activity.chat;

import com.lee.pullrefresh.ui.OnRefreshListener;

final class InviteRefreshListener implements OnRefreshListener {
    final CMFriendListInviteActivity activity;

    InviteRefreshListener(CMFriendListInviteActivity activity) {
        this.activity = activity;
    }

    /**
     * onPullDownToRefresh() calls loadFriendList with true, onPullUpToRefresh() with false; each first calls pullListView.
     */
    @Override
    public void onPullDownToRefresh() {
        activity.pullListView.beginHeaderAction();
        activity.loadFriendList(true);
    }

    @Override
    public void onPullUpToRefresh() {
        activity.pullListView.beginFooterAction();
        activity.loadFriendList(false);
    }
}
