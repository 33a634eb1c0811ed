/*
 * Links the loading dialog's cancel event to a file download: when onCancelLoadingDialog2 fires,
 * the held FileDownloader is told to stop.
 */
package cn.ralderia.shell.cmke;

import cn.ralderia.shell.cmke.util.FileDownloader;
import cn.ralderia.shell.cmke.view.LoadingCancelListener;

final class RootLoadingCancelListener implements LoadingCancelListener {

	final CMRootActivity activity;
	private final FileDownloader task;

	RootLoadingCancelListener(CMRootActivity activity, FileDownloader task) {
		super();
		this.activity = activity;
		this.task = task;
	}

	@Override
	public final void onCancelLoadingDialog2() {
		task.stop();
	}
}
