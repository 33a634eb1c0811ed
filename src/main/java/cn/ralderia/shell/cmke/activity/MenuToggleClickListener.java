package cn.ralderia.shell.cmke.activity;

import android.view.View;

final class MenuToggleClickListener implements View.OnClickListener {
	final CMHomeItemFragment fragment;

	MenuToggleClickListener(CMHomeItemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View button) {
		// Any click on the attached view calls resideMenu.close(), whichever view it is.
		fragment.resideMenu.close();
	}
}
