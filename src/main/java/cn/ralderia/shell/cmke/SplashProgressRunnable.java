/*
 * Adds 3 to the splash step every 50 ms until the step exceeds 100, then calls onProgressComplete.
 * Starting from 0, that takes 34 increments and ends at 102.
 */
package cn.ralderia.shell.cmke;

final class SplashProgressRunnable implements Runnable {

	final CMSplashActivity activity;

	SplashProgressRunnable(CMSplashActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		while (activity.splashStep <= 100) {
			activity.splashStep = activity.splashStep + 3;

			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		activity.onProgressComplete();
	}
}
