package cn.ralderia.shell.cmke.activity;

import com.lee.pullrefresh.ui.j;

final class HomeRefreshListener implements j {
	final CMHomeItemFragment fragment;

	HomeRefreshListener(CMHomeItemFragment par) {
		fragment = par;
	}

	@Override
	public final void a() {
		fragment.listView.i();
		fragment.loadHome();
	}

	@Override
	public final void b() {
	}
}
