/*
 * Dialog button handler that dismisses its dialog and nothing more; the stored activity is not
 * used.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

final class FuhuaCloseListener implements DialogInterface.OnClickListener {
	FuhuaCloseListener(CMResourceDetailForFuhuaActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	final CMResourceDetailForFuhuaActivity activity;
}
