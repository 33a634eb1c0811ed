/*
 * Retry action of the score list's empty view: while the list is still empty, it shows the loading
 * state and calls loadData(true), the same call a pull-down refresh makes.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.view.NoDataActionListener;

final class ScoreListEmptyListener implements NoDataActionListener {
	final CMSessionScoreListActivity activity;

	ScoreListEmptyListener(CMSessionScoreListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onAction() {
		if (activity.dataList.size() == 0) {
			activity.noDataView.showLoading();
			activity.loadData(true);
		}
	}
}
