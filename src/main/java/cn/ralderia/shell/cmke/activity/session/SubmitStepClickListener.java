/*
 * Passes the click on to the activity's showAvatarPicker, whatever the class name suggests; the
 * listener has no other logic.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.view.View;

final class SubmitStepClickListener implements View.OnClickListener {
	final CMSessionRegisterStep2Activity activity;

	SubmitStepClickListener(CMSessionRegisterStep2Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.showAvatarPicker();
	}
}
