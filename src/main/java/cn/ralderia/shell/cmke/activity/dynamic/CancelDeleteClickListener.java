/*
 * Cancel button of the delete dialog that DeleteArticleDialogHandler builds: it dismisses the
 * dialog and sets the activity's loading flag back to false.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.DialogInterface;

final class CancelDeleteClickListener implements DialogInterface.OnClickListener {
	final DeleteArticleDialogHandler owner;

	CancelDeleteClickListener(DeleteArticleDialogHandler owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.owner.owner.activity.loading = false;
	}
}
