/*
 * Maps pull gestures to loads on CMServiceListActivity: pulling down starts the header action and
 * loads with true, and pulling up starts the footer action and loads with false.
 */
package cn.ralderia.shell.cmke.activity.resource;

import com.lee.pullrefresh.ui.OnRefreshListener;

final class ServiceListRefreshListener implements OnRefreshListener {

	final  CMServiceListActivity activity;

	ServiceListRefreshListener(CMServiceListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPullDownToRefresh() {
		activity.listView.beginHeaderAction();
		activity.loadServices(true);
	}

	@Override
	public final void onPullUpToRefresh() {
		activity.listView.beginFooterAction();
		activity.loadServices(false);
	}
}
