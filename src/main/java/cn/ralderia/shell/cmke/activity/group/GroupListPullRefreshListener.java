/*
 * Connects the member list's pull gestures in CMGroupListActivity to loadGroup. Pull-up is the
 * only caller in this package that passes false. Pull-down matches the true used by the handler,
 * the empty-view action and the reload after a member action.
 */
package cn.ralderia.shell.cmke.activity.group;

import com.lee.pullrefresh.ui.OnRefreshListener;

/**
 * onPullUpToRefresh() calls beginFooterAction() and then loadGroup(false); onPullDownToRefresh() calls beginHeaderAction() and then loadGroup(true).
 */
final class GroupListPullRefreshListener implements OnRefreshListener {
	final CMGroupListActivity activity;

	GroupListPullRefreshListener(CMGroupListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPullUpToRefresh() {
		activity.memberListView.beginFooterAction();
		activity.loadGroup(false);
	}

	@Override
	public final void onPullDownToRefresh() {
		activity.memberListView.beginHeaderAction();
		activity.loadGroup(true);
	}
}
