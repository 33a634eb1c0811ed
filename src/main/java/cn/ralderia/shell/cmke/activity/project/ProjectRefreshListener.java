package cn.ralderia.shell.cmke.activity.project;

import com.lee.pullrefresh.ui.OnRefreshListener;

/**
 * Both callbacks reload the list. onPullDownToRefresh() passes true to loadProjects and onPullUpToRefresh() passes false.
 */
final class ProjectRefreshListener implements OnRefreshListener {

	final CMProjectBusinessListViewActivity activity;

	ProjectRefreshListener(CMProjectBusinessListViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPullDownToRefresh() {
		activity.listView.beginHeaderAction();
		activity.loadProjects(true);
	}

	@Override
	public final void onPullUpToRefresh() {
		activity.listView.beginFooterAction();
		activity.loadProjects(false);
	}
}
