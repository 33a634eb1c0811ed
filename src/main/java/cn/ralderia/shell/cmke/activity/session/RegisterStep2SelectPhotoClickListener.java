package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class RegisterStep2SelectPhotoClickListener implements DialogInterface.OnClickListener {
	final CMSessionRegisterStep2Activity activity;

	RegisterStep2SelectPhotoClickListener(CMSessionRegisterStep2Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Uses the same 160, 160 arguments as RegisterStep2TakePhotoClickListener; keep the two in step.
		activity.doSelectPhoto(160, 160);
		dialog.dismiss();
	}
}
