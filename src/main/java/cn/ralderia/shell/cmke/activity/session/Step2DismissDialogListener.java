/*
 * Dialog button handler that only dismisses the dialog, without calling back into the activity.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class Step2DismissDialogListener implements android.content.DialogInterface.OnClickListener {
	final CMSessionRegisterStep2Activity	activity;

	Step2DismissDialogListener(CMSessionRegisterStep2Activity cmsessionregisterstep2activity) {
		activity = cmsessionregisterstep2activity;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
	}
}
