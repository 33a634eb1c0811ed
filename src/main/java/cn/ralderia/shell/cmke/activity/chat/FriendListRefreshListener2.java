package cn.ralderia.shell.cmke.activity.chat;

import com.lee.pullrefresh.ui.j;

/**
 * a() calls loadFriends(true) and b() calls loadFriends(false), each after its listView call.
 */
final class FriendListRefreshListener2 implements j {
    final CMFriendListActivity activity;

    FriendListRefreshListener2(CMFriendListActivity activity) {
        this.activity = activity;
    }

	@Override
	public void a() {
		activity.listView.i();
		activity.loadFriends(true);
	}
	@Override
	public void b() {
		activity.listView.j();
		activity.loadFriends(false);
	}
}
