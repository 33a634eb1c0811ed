/*
 * Handles taps on the detail screen's left and right arrows. Each tap moves position by one page,
 * sends the gallery the matching arrow key, and updates the arrows.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.view.KeyEvent;
import android.view.View;

final class NavClickListener implements android.view.View.OnClickListener {

	NavClickListener(CMCourseDetailActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (view == activity.leftLayout) {
			// Clamped at 0, e.g. a left tap at position 0 leaves it at 0.
			activity.position = activity.position - 1;
			if (activity.position <= 0) {
				activity.position = 0;
			}
			// The gallery moves one page as if an arrow key were pressed.
			activity.gallery.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
			activity.updateNavButtons();
		} else if (view == activity.rightLayout) {
			// Clamped at the last index, e.g. with 4 pages a right tap at position 3 leaves it at
			// 3.
			activity.position = activity.position + 1;
			if (activity.position > activity.pages.size() - 1) {
				activity.position = activity.pages.size() - 1;
			}
			activity.gallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
			activity.updateNavButtons();
		}
	}

	final CMCourseDetailActivity2 activity;
}
