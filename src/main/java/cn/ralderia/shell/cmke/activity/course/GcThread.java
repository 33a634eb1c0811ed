/*
 * Thread that only requests garbage collection with System.gc, which the VM may ignore.
 */
package cn.ralderia.shell.cmke.activity.course;

final class GcThread extends Thread {

	final GalleryPageListener owner;

	GcThread(GalleryPageListener listener) {
		super();
		owner = listener;
	}

	@Override
	public final void run() {
		System.gc();
	}
}
