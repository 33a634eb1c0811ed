/*
 * Dialog button handler that only dismisses the dialog it is attached to.
 */
package cn.ralderia.shell.cmke.filters;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
	
	final CMFilterVoiceActivity activity;

	DialogDismissListener(CMFilterVoiceActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
