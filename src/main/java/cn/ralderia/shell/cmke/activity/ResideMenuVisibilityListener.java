package cn.ralderia.shell.cmke.activity;

import android.view.View;

import com.special.ResideMenu.h;

final class ResideMenuVisibilityListener implements
		h {
	final CMHomeItemFragment fragment;

	ResideMenuVisibilityListener(CMHomeItemFragment par) {
		fragment = par;
	}

	@Override
	public final void a(boolean opened) {
		// obstructLayout is shown while the side menu is open and hidden again when it closes.
		if (opened) {
			fragment.obstructLayout.setVisibility(View.VISIBLE);
		} else {
			fragment.obstructLayout.setVisibility(View.GONE);
		}
	}
}
