package cn.ralderia.shell.cmke.activity.session;

import com.lee.pullrefresh.ui.OnRefreshListener;

/** Handles pull-down/pull-up gestures on the list refresh view. */
final class ActivityListPullRefreshListener implements OnRefreshListener {

	final CMActivityListFragment fragment;

	ActivityListPullRefreshListener(CMActivityListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh() {
		// Calls refreshListView.beginHeaderAction() before loading the page with true; onPullUpToRefresh() does the same with beginFooterAction()
		// and false.
		this.fragment.refreshListView.beginHeaderAction();
		this.fragment.loadPage(true);
	}

	@Override
	public void onPullUpToRefresh() {
		this.fragment.refreshListView.beginFooterAction();
		this.fragment.loadPage(false);
	}

}
