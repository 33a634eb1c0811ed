/*
 * Dialog button handler for the root activity that only dismisses the clicked dialog.
 */
package cn.ralderia.shell.cmke;

import android.content.DialogInterface;

final class RootDismissListener implements DialogInterface.OnClickListener {

	final CMRootActivity activity;

	RootDismissListener(CMRootActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
