/*
 * Cancel action of the delete dialog; it only dismisses the dialog, and the stored handler is not
 * read.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.DialogInterface;

final class DismissDialogListener implements
		android.content.DialogInterface.OnClickListener {

	final ProjectItemClickHandler handler;

	DismissDialogListener(ProjectItemClickHandler holder) {
		handler = holder;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
	}
}
