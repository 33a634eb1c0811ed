package cn.ralderia.shell.cmke.activity.chat;

//-- 下拉刷新事件监听
final class FriendListPullRefreshListener implements com.lee.pullrefresh.ui.j {
	final CMChatPagerFriendListFragment fragment;

	FriendListPullRefreshListener(CMChatPagerFriendListFragment fragment) {
		this.fragment = fragment;
	}

	//重新装载
	@Override
	public void a() {
		fragment.listView.i();
		// true clears the list before filling it, while b() below passes false to append.
		fragment.loadFriends(true);
	}
	
	//加载更多
	@Override
	public void b() {
		fragment.listView.j();
		fragment.loadFriends(false);
	}

}
