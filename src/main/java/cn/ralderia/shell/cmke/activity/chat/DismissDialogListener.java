/*
 * Dialog button listener that only dismisses the dialog; the activity it holds is not used in
 * onClick.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	final CMChatActivity activity;

	DismissDialogListener(CMChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
