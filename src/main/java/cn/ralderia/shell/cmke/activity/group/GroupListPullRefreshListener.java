package cn.ralderia.shell.cmke.activity.group;

import com.lee.pullrefresh.ui.j;

/**
 * b() calls j() and then loadGroup(false); a() calls i() and then loadGroup(true).
 */
final class GroupListPullRefreshListener implements j {
	final CMGroupListActivity activity;

	GroupListPullRefreshListener(CMGroupListActivity a) {
		activity = a;
	}

	@Override
	public final void b() {
		activity.memberListView.j();
		activity.loadGroup(false);
	}

	@Override
	public final void a() {
		activity.memberListView.i();
		activity.loadGroup(true);
	}
}
