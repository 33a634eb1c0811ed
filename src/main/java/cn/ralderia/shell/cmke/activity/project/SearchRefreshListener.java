/*
 * Maps the search list's pull gestures to loads. Pulling down begins the header action and calls
 * loadProjects(true); pulling up begins the footer action and calls it with false.
 */
package cn.ralderia.shell.cmke.activity.project;

import com.lee.pullrefresh.ui.OnRefreshListener;

final class SearchRefreshListener implements OnRefreshListener {

	SearchRefreshListener(CMProjectSearchNewActivity activity) {
		this.activity = activity;
	}

	public final void onPullDownToRefresh() {
		// 后台刷新数据
		activity.listView.beginHeaderAction();
		activity.loadProjects(true);
	}

	/**
	 * 加载更多数据
	 */
	public final void onPullUpToRefresh() {
		activity.listView.beginFooterAction();
		activity.loadProjects(false);
	}
	
	final CMProjectSearchNewActivity activity;
}
