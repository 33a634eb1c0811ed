package cn.ralderia.shell.cmke.activity;

import android.view.View;

final class MenuToggleClickListener implements View.OnClickListener {
	final CMHomeItemFragment fragment;

	MenuToggleClickListener(CMHomeItemFragment par) {
		fragment = par;
	}

	@Override
	public final void onClick(View button) {
		// Any click on the attached view calls resideMenu.a(), whichever view it is.
		fragment.resideMenu.a();
	}
}
