package cn.ralderia.shell.cmke.activity.chat;

import com.lee.pullrefresh.ui.j;

final class InviteRefreshListener implements j {
    final CMFriendListInviteActivity activity;

    InviteRefreshListener(CMFriendListInviteActivity activity) {
        this.activity = activity;
    }

    /**
     * a() calls loadFriendList with true, b() with false; each first calls pullListView.
     */
    @Override
    public void a() {
        activity.pullListView.i();
        activity.loadFriendList(true);
    }

    @Override
    public void b() {
        activity.pullListView.j();
        activity.loadFriendList(false);
    }
}
