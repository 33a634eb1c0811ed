package cn.ralderia.shell.cmke.activity.group;

import com.lee.pullrefresh.ui.OnRefreshListener;

/**
 * onPullUpToRefresh() calls j() and then loadGroup(false); onPullDownToRefresh() calls i() and then loadGroup(true).
 */
final class GroupListPullRefreshListener implements OnRefreshListener {
	final CMGroupListActivity activity;

	GroupListPullRefreshListener(CMGroupListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPullUpToRefresh() {
		activity.memberListView.j();
		activity.loadGroup(false);
	}

	@Override
	public final void onPullDownToRefresh() {
		activity.memberListView.i();
		activity.loadGroup(true);
	}
}
