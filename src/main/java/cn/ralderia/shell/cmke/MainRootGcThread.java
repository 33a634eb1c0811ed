/*
 * Background thread whose run does nothing but request a garbage collection through System.gc.
 */
package cn.ralderia.shell.cmke;

final class MainRootGcThread extends Thread {

	final CMMainRootActivity activity;

	MainRootGcThread(CMMainRootActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		System.gc();
	}
}
