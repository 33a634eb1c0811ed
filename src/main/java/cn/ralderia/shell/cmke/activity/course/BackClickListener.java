/*
 * Click handler that closes the photo activity it was given by calling finish on each tap.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.view.View;

final class BackClickListener implements android.view.View.OnClickListener {

	final CMCoursePhotoActivity activity;

	BackClickListener(CMCoursePhotoActivity photoActivity) {
		activity = photoActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
