/*
 * Runs one FileDownloader off the calling thread, flagging its key as in progress in the adapter's
 * pendingMap before the download call.
 */
package cn.ralderia.shell.cmke.adapter;

import cn.ralderia.shell.cmke.util.FileDownloader;

final class DownloadThread extends Thread{
	
	final RecordingAdapter adapter;
	private final String key;
	private final FileDownloader task;
	
	DownloadThread(RecordingAdapter adapter, String key, FileDownloader task) {
		super();
		this.adapter = adapter;
		this.key = key;
		this.task = task;
	}
	
	@Override
	public final void run() {
		// 标记为下载中
		adapter.pendingMap.put(key, true);
		task.download();
		super.run();
	}

}
