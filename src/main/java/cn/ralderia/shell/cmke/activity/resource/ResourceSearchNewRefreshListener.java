package cn.ralderia.shell.cmke.activity.resource;

import com.lee.pullrefresh.ui.j;

final class ResourceSearchNewRefreshListener implements j {

	final  CMResourceSearchNewActivity activity;

	ResourceSearchNewRefreshListener(CMResourceSearchNewActivity activity) {
		this.activity = activity;
	}

	/**
	 * Both callbacks call the list view before loading: a passes true to loadResults, b passes
	 * false.
	 */
	@Override
	public final void a() {
		activity.listView.i();
		activity.loadResults(true);
	}

	@Override
	public final void b() {
		activity.listView.j();
		activity.loadResults(false);
	}
}
