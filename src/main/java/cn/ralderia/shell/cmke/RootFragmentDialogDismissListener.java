/*
 * Dialog button handler for the fragment root activity whose only effect is closing the dialog
 * that was clicked.
 */
package cn.ralderia.shell.cmke;

import android.content.DialogInterface;

final class RootFragmentDialogDismissListener implements DialogInterface.OnClickListener {

	final CMRootFragmentActivity activity;

	RootFragmentDialogDismissListener(CMRootFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
