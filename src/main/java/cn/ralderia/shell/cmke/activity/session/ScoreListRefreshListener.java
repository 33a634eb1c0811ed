/*
 * Maps the list's pull gestures to loads: pulling down begins the header action and calls
 * loadData(true), and pulling up begins the footer action and calls loadData(false).
 */
package cn.ralderia.shell.cmke.activity.session;

final class ScoreListRefreshListener implements com.lee.pullrefresh.ui.OnRefreshListener {
	final CMSessionScoreListActivity activity;

	ScoreListRefreshListener(CMSessionScoreListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onPullDownToRefresh() {
		// The action is begun before loading, so ScoreListDataHandler's restoreAfterAction has an
		// action to end.
		activity.refreshListView.beginHeaderAction();
		activity.loadData(true);
	}

	@Override
	public final void onPullUpToRefresh() {
		activity.refreshListView.beginFooterAction();
		activity.loadData(false);
	}
}
