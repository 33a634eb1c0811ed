/*
 * Dialog button that only dismisses its dialog; onClick never reads the activity reference it
 * holds.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class DismissOnlyDialogListener implements DialogInterface.OnClickListener {
	final CMSessionUserInfoEditing4CreatorActivity activity;

	DismissOnlyDialogListener(
			final CMSessionUserInfoEditing4CreatorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int whichButton) {
		dialog.dismiss();
	}
}
