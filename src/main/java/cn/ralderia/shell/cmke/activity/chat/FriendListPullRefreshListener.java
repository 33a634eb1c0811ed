package cn.ralderia.shell.cmke.activity.chat;

//-- 下拉刷新事件监听
final class FriendListPullRefreshListener implements com.lee.pullrefresh.ui.OnRefreshListener {
	final CMChatPagerFriendListFragment fragment;

	FriendListPullRefreshListener(CMChatPagerFriendListFragment fragment) {
		this.fragment = fragment;
	}

	//重新装载
	@Override
	public void onPullDownToRefresh() {
		fragment.listView.beginHeaderAction();
		// true clears the list before filling it, while onPullUpToRefresh() below passes false to append.
		fragment.loadFriends(true);
	}
	
	//加载更多
	@Override
	public void onPullUpToRefresh() {
		fragment.listView.beginFooterAction();
		fragment.loadFriends(false);
	}

}
