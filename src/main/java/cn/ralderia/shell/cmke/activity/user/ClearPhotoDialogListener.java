/*
 * Dialog button handler that clears the member's photo: it empties the stored image URL, removes
 * the shown image and closes the dialog.
 */
package cn.ralderia.shell.cmke.activity.user;

import android.content.DialogInterface;

final class ClearPhotoDialogListener implements DialogInterface.OnClickListener {
	final CMUserDetailActivity activity;

	ClearPhotoDialogListener(CMUserDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.activity.memberImageUrl = "";
		this.activity.photoImage.setImage(null);
		dialog.dismiss();
	}

}
