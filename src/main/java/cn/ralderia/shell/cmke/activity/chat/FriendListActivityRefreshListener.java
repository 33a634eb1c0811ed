package cn.ralderia.shell.cmke.activity.chat;

import com.lee.pullrefresh.ui.OnRefreshListener;

/**
 * onPullDownToRefresh() calls loadFriends(true) and onPullUpToRefresh() calls loadFriends(false), each after its listView call.
 */
final class FriendListActivityRefreshListener implements OnRefreshListener {
    final CMFriendListActivity activity;

    FriendListActivityRefreshListener(CMFriendListActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onPullDownToRefresh() {
		activity.listView.beginHeaderAction();
		activity.loadFriends(true);
	}
	@Override
	public void onPullUpToRefresh() {
		activity.listView.beginFooterAction();
		activity.loadFriends(false);
	}
}
