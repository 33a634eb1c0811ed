/*
 * Dialog button that only dismisses its dialog; onClick never reads the activity reference it
 * stores.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
	final CMSessionUserInfoEditing4CreatorActivity activity;

	CancelDialogListener(
			final CMSessionUserInfoEditing4CreatorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int whichButton) {
		dialog.dismiss();
	}
}
