/*
 * Maps the signing list's pull gestures. Pulling down begins the header action and calls
 * registerLogoutReceiver(true); pulling up begins the footer action and calls it with false.
 */
package cn.ralderia.shell.cmke.activity.project;

import com.lee.pullrefresh.ui.OnRefreshListener;

final class SigningRefreshListener implements OnRefreshListener {
	
	SigningRefreshListener(CMProjectSigningListActivity activity) {
		this.activity = activity;
	}

	public final void onPullDownToRefresh() {
		// 后台刷新数据
		activity.refreshListView.beginHeaderAction();
		activity.registerLogoutReceiver(true);
	}

	/**
	 * 加载更多数据
	 */
	public final void onPullUpToRefresh() {
		activity.refreshListView.beginFooterAction();
		activity.registerLogoutReceiver(false);
	}
	
	final CMProjectSigningListActivity activity;
}
