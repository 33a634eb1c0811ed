package cn.ralderia.shell.cmke.activity.resource;

final class PullRefreshListener2 implements com.lee.pullrefresh.ui.j {

	PullRefreshListener2(CMActivityListActivity activity) {
		this.activity = activity;
	}

	final CMActivityListActivity activity;

	@Override
	public final void a() {
		// a() and b() differ only in the list view call and the flag passed to
		// registerLogoutReceiver.
		this.activity.listView.i();
		this.activity.registerLogoutReceiver(true);
	}

	@Override
	public final void b() {
		this.activity.listView.j();
		this.activity.registerLogoutReceiver(false);
	}
}
