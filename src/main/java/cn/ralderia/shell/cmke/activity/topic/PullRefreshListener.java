/*
 * Connects pull gestures on the more-list screen to paging. Pulling down starts the header action
 * and calls loadPage(true); pulling up starts the footer action and calls loadPage(false).
 */
package cn.ralderia.shell.cmke.activity.topic;

final class PullRefreshListener implements com.lee.pullrefresh.ui.OnRefreshListener {

	final CMTopic60SecondsMoreListActivity activity;

	PullRefreshListener(final CMTopic60SecondsMoreListActivity activity) {
		this.activity = activity;
	}

	// 下拉刷新
	@Override
	public final void onPullDownToRefresh() {
		activity.refreshListView.beginHeaderAction();
		activity.loadPage(true);
	}

	// 上拉加载更多
	@Override
	public final void onPullUpToRefresh() {
		activity.refreshListView.beginFooterAction();
		activity.loadPage(false);
	}
}
