/*
 * Hands the next-step button click straight to the activity's validateForm; the listener holds
 * nothing beyond its activity reference.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.view.View;

final class NextStepClickListener implements View.OnClickListener {
	final CMSessionRegisterStep2Activity activity;

	NextStepClickListener(CMSessionRegisterStep2Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.validateForm();
	}
}
