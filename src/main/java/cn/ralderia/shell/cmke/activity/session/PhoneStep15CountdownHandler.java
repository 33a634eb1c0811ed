package cn.ralderia.shell.cmke.activity.session;

import android.os.Handler;
import android.os.Message;

/** Updates the verification code button countdown text. */
final class PhoneStep15CountdownHandler extends Handler {

	final CMSessionRegisterPhoneStep15Activity activity;

	PhoneStep15CountdownHandler(CMSessionRegisterPhoneStep15Activity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Shows the count read from the activity, e.g. 42 becomes "42s". This handler never
		// changes countdown itself.
		this.activity.codeButton.setText(new StringBuilder(String.valueOf(this.activity.countdown))
				.append("s").toString());
		// At zero, the "0s" text is at once replaced by the send label.
		if (this.activity.countdown == 0) {
			this.activity.codeButton.setText("发送验证码");
			this.activity.codeButton.setEnabled(true);
			this.activity.startUpdate(false, 0,0);
		}
	}

}
