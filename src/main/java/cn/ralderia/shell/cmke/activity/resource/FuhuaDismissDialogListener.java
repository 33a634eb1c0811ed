/*
 * Dialog button listener that only dismisses the dialog; onClick never reads the stored fragment
 * reference.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

/**
 * DialogInterface.OnClickListener that dismisses the dialog.
 */
final class FuhuaDismissDialogListener implements
		DialogInterface.OnClickListener {

	final CMResourceDetailForFuhuaFragment fragment;

	FuhuaDismissDialogListener(
			CMResourceDetailForFuhuaFragment fragment_) {
		fragment = fragment_;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
