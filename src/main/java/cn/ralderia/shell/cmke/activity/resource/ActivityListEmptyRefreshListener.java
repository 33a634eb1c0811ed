package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.view.ActionListener;

/**
 * ActionListener that reloads activities when the no-data view retry is
 * clicked in CMActivityListActivity.
 */
final class ActivityListEmptyRefreshListener implements
		ActionListener {
	final CMActivityListActivity activity;

	ActivityListEmptyRefreshListener(CMActivityListActivity activity_) {
		activity = activity_;
	}

	/**
	 * Retry applies only while the list is empty. The reload goes through
	 * registerLogoutReceiver(true).
	 */
	@Override
	public void onAction() {
		if (activity.articles.size() == 0) {
			activity.noDataView.showLoading();

			activity.registerLogoutReceiver(true);
		}
	}
}
