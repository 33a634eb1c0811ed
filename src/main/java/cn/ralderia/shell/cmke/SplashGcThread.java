package cn.ralderia.shell.cmke;

/**
 * Background thread whose only work is a System.gc() request, kept off the caller's thread.
 */
final class SplashGcThread extends Thread {

	final CMSplashActivity activity;

	SplashGcThread(CMSplashActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		System.gc();
	}
}
