/*
 * On the activity's chat list, a pull down starts the header action and calls loadMessages(false).
 * A pull up starts the footer action and calls loadMessages(true).
 */
package cn.ralderia.shell.cmke.activity.chat;

/**
 * PullRefreshListView上下拉刷新监听
 *
 */
final class PullRefreshListener implements com.lee.pullrefresh.ui.OnRefreshListener {
	final CMChatActivity activity;

	PullRefreshListener(CMChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPullDownToRefresh() {
		this.activity.chatListView.beginHeaderAction();
		this.activity.loadMessages(false);
	}

	@Override
	public final void onPullUpToRefresh() {
		this.activity.chatListView.beginFooterAction();
		this.activity.loadMessages(true);
	}
}
