package cn.ralderia.shell.cmke.activity.project;

import com.lee.pullrefresh.ui.j;

/**
 * Both callbacks reload the list. a() passes true to loadProjects and b() passes false.
 */
final class ProjectRefreshListener implements j {

	final CMProjectBusinessListViewActivity activity;

	ProjectRefreshListener(CMProjectBusinessListViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a() {
		activity.listView.i();
		activity.loadProjects(true);
	}

	@Override
	public final void b() {
		activity.listView.j();
		activity.loadProjects(false);
	}
}
