package cn.ralderia.shell.cmke.activity.session;

final class ScoreListRefreshListener implements com.lee.pullrefresh.ui.j {
	final CMSessionScoreListActivity activity;

	ScoreListRefreshListener(CMSessionScoreListActivity a) {
		super();
		this.activity = a;
	}

	@Override
	public final void a() {
		activity.refreshListView.i();
		activity.loadData(true);
	}

	@Override
	public final void b() {
		activity.refreshListView.j();
		activity.loadData(false);
	}
}
