/*
 * Waits off the UI thread for the advert step to finish and runs the from-home handling if it is
 * flagged. It then posts to the first-install handler or the load handler.
 */
package cn.ralderia.shell.cmke;

import android.os.Message;

final class SplashWaitThread extends Thread {

	final CMSplashActivity activity;

	SplashWaitThread(CMSplashActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		// busy-wait until the advert step has completed
		while (!activity.advDone) {
		}

		if (activity.fromHome) {
			activity.handleFromHome();
		}

		// The 100 ms pause applies only on first install, before its message is sent.
		if (activity.firstInstall) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		Message msg = new Message();
		if (activity.firstInstall) {
			activity.adTimeoutHandler.sendMessage(msg);
		} else {
			msg.obj = "";
			activity.loadHandler.sendMessage(msg);
		}
	}
}
