/*
 * Pull-to-refresh handler for the home list: pulling down starts the header animation and reloads
 * home data, while pulling up does nothing.
 */
package cn.ralderia.shell.cmke.activity;

import com.lee.pullrefresh.ui.OnRefreshListener;

final class HomeRefreshListener implements OnRefreshListener {
	final CMHomeItemFragment fragment;

	HomeRefreshListener(CMHomeItemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onPullDownToRefresh() {
		fragment.listView.beginHeaderAction();
		fragment.loadHome();
	}

	@Override
	public final void onPullUpToRefresh() {
	}
}
