package cn.ralderia.shell.cmke.activity.resource;

final class ActivityListPullRefreshListener implements com.lee.pullrefresh.ui.OnRefreshListener {

	ActivityListPullRefreshListener(CMActivityListActivity activity) {
		this.activity = activity;
	}

	final CMActivityListActivity activity;

	@Override
	public final void onPullDownToRefresh() {
		// onPullDownToRefresh() and onPullUpToRefresh() differ only in the list view call and the flag passed to
		// registerLogoutReceiver.
		this.activity.listView.beginHeaderAction();
		this.activity.registerLogoutReceiver(true);
	}

	@Override
	public final void onPullUpToRefresh() {
		this.activity.listView.beginFooterAction();
		this.activity.registerLogoutReceiver(false);
	}
}
