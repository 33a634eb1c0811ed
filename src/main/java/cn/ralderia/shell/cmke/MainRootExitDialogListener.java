/*
 * Dialog button handler that closes the dialog and then finishes the main root activity, so the
 * dialog does not outlive its window.
 */
package cn.ralderia.shell.cmke;

import android.content.DialogInterface;

final class MainRootExitDialogListener implements DialogInterface.OnClickListener {

	final CMMainRootActivity activity;

	MainRootExitDialogListener(CMMainRootActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
