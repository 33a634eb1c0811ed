package cn.ralderia.shell.cmke.activity.project;

import com.lee.pullrefresh.ui.j;

final class SearchRefreshListener implements j {

	SearchRefreshListener(CMProjectSearchNewActivity activity) {
		this.activity = activity;
	}

	public final void a() {
		// 后台刷新数据
		activity.listView.i();
		// Refresh passes true to loadProjects and load-more passes false. The flag is the only
		// difference.
		activity.loadProjects(true);
	}

	/**
	 * 加载更多数据
	 */
	public final void b() {
		activity.listView.j();
		activity.loadProjects(false);
	}
	
	final CMProjectSearchNewActivity activity;
}
