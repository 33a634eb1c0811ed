package cn.ralderia.shell.cmke.activity;

import android.view.View;

final class MenuToggleClickListener implements View.OnClickListener {
	final CMHomeItemFragment fragment;

	MenuToggleClickListener(CMHomeItemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View button) {
		// Any click on the attached view calls resideMenu.a(), whichever view it is.
		fragment.resideMenu.a();
	}
}
