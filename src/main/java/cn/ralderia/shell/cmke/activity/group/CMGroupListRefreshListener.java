package cn.ralderia.shell.cmke.activity.group;

import com.lee.pullrefresh.ui.j;

/**
 * a() reloads with loadGroup(true), and b() calls loadGroup(false), the non-refresh path.
 */
final class CMGroupListRefreshListener implements j {
	final CMGroupListFragment fragment;

	CMGroupListRefreshListener(CMGroupListFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void a() {
		fragment.memberListView.i();
		fragment.loadGroup(true);
	}

	@Override
	public final void b() {
		fragment.memberListView.j();
		fragment.loadGroup(false);
	}
}
