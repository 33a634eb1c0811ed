/*
 * Maps pull gestures to loads on CMResourceSearchNewActivity: pulling down starts the header
 * action and loads with true, and pulling up starts the footer action and loads with false.
 */
package cn.ralderia.shell.cmke.activity.resource;

import com.lee.pullrefresh.ui.OnRefreshListener;

final class ResourceSearchNewRefreshListener implements OnRefreshListener {

	final  CMResourceSearchNewActivity activity;

	ResourceSearchNewRefreshListener(CMResourceSearchNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPullDownToRefresh() {
		activity.listView.beginHeaderAction();
		activity.loadResults(true);
	}

	@Override
	public final void onPullUpToRefresh() {
		activity.listView.beginFooterAction();
		activity.loadResults(false);
	}
}
