package cn.ralderia.shell.cmke.activity.group;

import com.lee.pullrefresh.ui.j;

/**
 * Pull-refresh hook for the group activity. Only a() reloads articles, and b() does nothing.
 */
final class CMGroupActivityRefreshListener implements j {
	final CMGroupActivity activity;

	CMGroupActivityRefreshListener(CMGroupActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void a() {
		activity.listView.i();
		activity.loadArticles();
	}

	@Override
	public final void b() {
	}
}
