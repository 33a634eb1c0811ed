/*
 * Retry action for the friend list. Only when no friends are loaded does it show the loading state
 * and request the list from the start, with refresh set to true.
 */
package cn.ralderia.shell.cmke.activity.chat;

//-- 处理关注人列表重新加载的事件
final class FriendListRefreshListener implements
		cn.ralderia.shell.cmke.view.ActionListener {
	final CMChatPagerFriendListFragment fragment;

	FriendListRefreshListener(CMChatPagerFriendListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAction() {
		int friendCount = fragment.friends.size();
		if (friendCount == 0) {
			fragment.noDataView.showLoading();
			fragment.loadFriends(true);
		}
	}
}
