/*
 * Positive handler of the step-two confirm dialog: the dialog is dismissed first, then
 * submitRegister is called on the activity.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class Step2ConfirmDialogListener implements android.content.DialogInterface.OnClickListener {
	final CMSessionRegisterStep2Activity	activity;

	Step2ConfirmDialogListener(CMSessionRegisterStep2Activity cmsessionregisterstep2activity) {
		activity = cmsessionregisterstep2activity;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
		activity.submitRegister();
	}
}
