package cn.ralderia.shell.cmke.activity.group;

import com.lee.pullrefresh.ui.j;

/**
 * Only a() reacts: it calls i() on the list and reloads the articles. b() does nothing.
 */
final class GroupPullRefreshListener implements j {
	final CMGroupFragment fragment;

	GroupPullRefreshListener(CMGroupFragment f) {
		fragment = f;
	}

	@Override
	public final void b() {

	}

	@Override
	public final void a() {
		fragment.listView.i();
		fragment.loadArticles();
	}
}
