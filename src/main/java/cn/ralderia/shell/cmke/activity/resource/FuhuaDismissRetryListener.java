/*
 * Dialog button handler that closes the dialog and then calls toggleCollect on the activity,
 * whichever button index was pressed.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

final class FuhuaDismissRetryListener implements DialogInterface.OnClickListener{
	FuhuaDismissRetryListener(CMResourceDetailForFuhuaActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.activity.toggleCollect();
	}
	final CMResourceDetailForFuhuaActivity activity;
}
