/*
 * Dialog button listener that closes the dialog, whichever button was pressed, and does nothing
 * else to the CMGroupListActivity it was built with.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
	final CMGroupListActivity activity;

	DialogDismissListener(CMGroupListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

/**
 * Dialog dismiss handler Implements OnClickListener to dismiss dialog
 */
