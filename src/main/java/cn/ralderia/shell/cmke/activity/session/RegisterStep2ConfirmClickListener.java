/*
 * Dialog button handler that starts the registration submit on the activity and then closes the
 * dialog.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class RegisterStep2ConfirmClickListener implements DialogInterface.OnClickListener {
	final CMSessionRegisterStep2Activity activity;

	RegisterStep2ConfirmClickListener(CMSessionRegisterStep2Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// submitRegister runs before dismiss, so the request starts while the dialog is still
		// showing.
		activity.submitRegister();
		dialog.dismiss();
	}
}
