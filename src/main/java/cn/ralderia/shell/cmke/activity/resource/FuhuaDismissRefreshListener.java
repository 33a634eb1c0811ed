/*
 * Dialog button handler that closes the dialog and then calls createInteraction on the activity,
 * so the dialog is gone before that work starts.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

final class FuhuaDismissRefreshListener implements DialogInterface.OnClickListener {
	FuhuaDismissRefreshListener(CMResourceDetailForFuhuaActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.activity.createInteraction();
	}
	final CMResourceDetailForFuhuaActivity activity;
}
