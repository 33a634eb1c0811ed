/*
 * Dialog button handler that drops the chosen avatar by emptying the activity's photo URL,
 * resetting the avatar image view, and then closing the dialog.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class ClearPhotoClickListener implements DialogInterface.OnClickListener {
	final CMSessionRegisterStep2Activity activity;

	ClearPhotoClickListener(CMSessionRegisterStep2Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// An empty photoUrl makes RegisterStep2ViewPhotoClickListener skip opening the photo browser.
		activity.photoUrl = "";
		// Resetting the view keeps the image on screen in line with the emptied URL.
		activity.userPhotoImageView.resetImage();
		dialog.dismiss();
	}
}
