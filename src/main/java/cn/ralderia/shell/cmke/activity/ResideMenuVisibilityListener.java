/*
 * Keeps the fragment's obstructLayout in step with the reside menu: it is visible while the menu
 * is open and gone once the menu closes.
 */
package cn.ralderia.shell.cmke.activity;

import android.view.View;

import com.special.ResideMenu.OnOpenStateChangeListener;

final class ResideMenuVisibilityListener implements
		OnOpenStateChangeListener {
	final CMHomeItemFragment fragment;

	ResideMenuVisibilityListener(CMHomeItemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onStateChanged(boolean opened) {
		if (opened) {
			fragment.obstructLayout.setVisibility(View.VISIBLE);
		} else {
			fragment.obstructLayout.setVisibility(View.GONE);
		}
	}
}
