/*
 * Dialog button handler whose only effect on click is dismissing the dialog it is attached to.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

/**
 * The class <code>CloseDialogListener</code>
 */
final class CloseDialogListener implements DialogInterface.OnClickListener {

	final CMResourceDetailActivity2 owner;

	CloseDialogListener(final CMResourceDetailActivity2 owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
