/*
 * Runnable for the registration success screen that sends a broadcast with action
 * RECEIVE_WILL_POST_DYNAMIC, so any receiver registered for that action is told.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;

final class SendDynamicBroadcastRunnable implements Runnable {
	final CMSessionRegisterSuccessActivity activity;

	SendDynamicBroadcastRunnable(CMSessionRegisterSuccessActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		Intent intent = new Intent();
		intent.setAction("RECEIVE_WILL_POST_DYNAMIC");
		activity.sendBroadcast(intent);
	}
}
