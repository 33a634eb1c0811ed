/*
 * Dialog button handler that only dismisses its dialog and touches nothing on the activity, unlike
 * the confirm handler, which submits.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class RegisterStep2CancelClickListener implements DialogInterface.OnClickListener {
	final CMSessionRegisterStep2Activity activity;

	RegisterStep2CancelClickListener(CMSessionRegisterStep2Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
