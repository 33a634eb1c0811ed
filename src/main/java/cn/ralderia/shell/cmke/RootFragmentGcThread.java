/*
 * Thread for the fragment root activity whose run only calls System.gc.
 */
package cn.ralderia.shell.cmke;

final class RootFragmentGcThread extends Thread {

	final CMRootFragmentActivity activity;

	RootFragmentGcThread(CMRootFragmentActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		System.gc();
	}
}
