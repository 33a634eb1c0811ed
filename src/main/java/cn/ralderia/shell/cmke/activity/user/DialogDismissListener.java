/*
 * Dialog button handler that asks the activity to select a photo, passing 160 and 160, and then
 * closes the dialog.
 */
package cn.ralderia.shell.cmke.activity.user;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
	final CMUserDetailActivity activity;

	DialogDismissListener(CMUserDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.activity.doSelectPhoto(160, 160);
		dialog.dismiss();
	}

}
