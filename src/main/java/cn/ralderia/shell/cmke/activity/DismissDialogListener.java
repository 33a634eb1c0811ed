/*
 * Dialog button handler that only dismisses the dialog, whichever button was pressed, and does
 * nothing with the held activity.
 */
package cn.ralderia.shell.cmke.activity;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	final CMHomeTabContainerActivity activity;

	DismissDialogListener(CMHomeTabContainerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		dialog.dismiss();
	}
}
