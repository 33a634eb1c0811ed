/*
 * Button listener for the "tag already exists" dialog built by TagSaveCallback; it only dismisses
 * that dialog.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	final TagSaveCallback owner;

	DismissDialogListener(final TagSaveCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int whichButton) {
		dialog.dismiss();
	}
}
