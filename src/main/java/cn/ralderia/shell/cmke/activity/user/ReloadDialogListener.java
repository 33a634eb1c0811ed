/*
 * Dialog button handler that asks the activity to take a photo, passing 160 and 160, and then
 * closes the dialog.
 */
package cn.ralderia.shell.cmke.activity.user;

import android.content.DialogInterface;

final class ReloadDialogListener implements DialogInterface.OnClickListener {
	final CMUserDetailActivity activity;

	ReloadDialogListener(CMUserDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.activity.doTakePhoto(160, 160);
		dialog.dismiss();
	}

}
