/*
 * On each message, sets the verification-code button text from the activity's countdown. At zero
 * it restores the button label, enables the button and calls startUpdate(false, 0, 0).
 */
package cn.ralderia.shell.cmke.activity.session;

import android.os.Handler;
import android.os.Message;

final class CountdownHandler extends Handler {
	final CMSessionCardInfoEditingActivity activity;

	CountdownHandler(CMSessionCardInfoEditingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Example: a countdown of 3 shows "3s", while 0 has its "0s" text replaced at once by the
		// label.
		activity.codeButton.setText(activity.countdown + "s");
		if (activity.countdown == 0) {
			activity.codeButton.setText("发送验证码");
			activity.codeButton.setEnabled(true);
			activity.startUpdate(false, 0, 0);
		}
	}
}
