/*
 * Saves download progress off the calling thread by writing an AudioArticle that holds only the
 * total and current counts through AppsCacheManager.
 */
package cn.ralderia.shell.cmke;

import cn.ralderia.shell.cmke.database.entity.AudioArticle;
import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.FileDownloader;

final class RootVoiceProgressThread extends Thread {

	final RootVoiceDownloadListener owner;
	private final FileDownloader task;
	private final int total;
	private final int current;

	RootVoiceProgressThread(RootVoiceDownloadListener owner,
			FileDownloader task, int total, int current) {
		super();
		this.owner = owner;
		this.task = task;
		this.total = total;
		this.current = current;
	}

	@Override
	public final void run() {
		// Locking on the download's url object makes the progress threads started for one download
		// save one at a time.
		synchronized (task.url) {
			AudioArticle article = new AudioArticle();
			article.setTotal(total);
			article.setCurrent(current);

			AppsCacheManager.getInstance();
			AppsCacheManager.saveAudioArticle(owner.activity, article);
		}
	}
}
