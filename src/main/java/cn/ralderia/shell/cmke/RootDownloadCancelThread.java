/*
 * Runs the given file download on its own thread, then calls Thread's default run, which does
 * nothing because no Runnable was supplied.
 */
package cn.ralderia.shell.cmke;

import cn.ralderia.shell.cmke.util.FileDownloader;

final class RootDownloadCancelThread extends Thread {

	final CMRootActivity activity;
	private final FileDownloader task;

	RootDownloadCancelThread(CMRootActivity activity, FileDownloader task) {
		super();
		this.activity = activity;
		this.task = task;
	}

	@Override
	public final void run() {
		task.download();
		super.run();
	}
}
