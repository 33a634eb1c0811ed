/*
 * Turns pull gestures on the member list into fragment loads. Each gesture starts the list's
 * header or footer indicator before loading; the failure path in GroupMemberHttpListener ends it
 * with restoreAfterAction.
 */
package cn.ralderia.shell.cmke.activity.group;

import com.lee.pullrefresh.ui.OnRefreshListener;

/**
 * onPullDownToRefresh() reloads with loadGroup(true), and onPullUpToRefresh() calls loadGroup(false), the non-refresh path.
 */
final class CMGroupListRefreshListener implements OnRefreshListener {
	final CMGroupListFragment fragment;

	CMGroupListRefreshListener(CMGroupListFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onPullDownToRefresh() {
		fragment.memberListView.beginHeaderAction();
		fragment.loadGroup(true);
	}

	@Override
	public final void onPullUpToRefresh() {
		fragment.memberListView.beginFooterAction();
		fragment.loadGroup(false);
	}
}
