/*
 * Tracks an audio download for the root activity by saving an AudioArticle record through
 * AppsCacheManager at each stage. Start and finish store the URLs with the total and current
 * counts, and progress hands the counts to a RootVoiceProgressThread. onSuccess resets the record
 * and reports a failed voice download to the activity.
 */
package cn.ralderia.shell.cmke;

import cn.ralderia.shell.cmke.database.entity.AudioArticle;
import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.FileDownloadCallback;
import cn.ralderia.shell.cmke.util.FileDownloader;

final class RootVoiceDownloadListener implements FileDownloadCallback {

	final CMRootActivity activity;
	/**
	 * When true, stopLoading2 is skipped after finish and onSuccess; the flag is also passed on to
	 * playWhenDownloadDidFinish.
	 */
	private final boolean skipLoading;

	RootVoiceDownloadListener(CMRootActivity activity, boolean skipLoading) {
		this.activity = activity;
		this.skipLoading = skipLoading;
	}

	@Override
	public final void onError() {
	}

	@Override
	public final void onProgress(FileDownloader task, int total, int current) {
		String message = current + " / " + total;
		// Each progress callback starts a new thread, so saving the counts stays off the caller's
		// thread.
		RootVoiceProgressThread thread = new RootVoiceProgressThread(this,
				task, total, current);
		thread.start();
	}

	@Override
	public final void onStart(FileDownloader task, String cloudUrl,
			String localUrl, int total, int current) {
		String info = "开始下载：" + total;

		AudioArticle article = new AudioArticle();
		article.setCloudUrl(cloudUrl);
		article.setLocalUrl(localUrl);
		article.setFinished(false);
		article.setTotal(total);
		article.setCurrent(current);

		AppsCacheManager.getInstance();
		AppsCacheManager.saveAudioArticle(activity, article);
	}

	@Override
	public final void onFinish(FileDownloader task, String cloudUrl,
			String localUrl, int total, int current) {
		String message = "下载完成：" + localUrl + " : " + task.isRunning();
		// Playback starts only while the downloader still reports running; a stopped download
		// still saves its finished record.
		if (task.isRunning()) {
			activity.playWhenDownloadDidFinish(localUrl, true, skipLoading);
		}

		AudioArticle article = new AudioArticle();
		article.setCloudUrl(cloudUrl);
		article.setLocalUrl(localUrl);
		article.setFinished(true);
		article.setTotal(total);
		article.setCurrent(current);

		AppsCacheManager.getInstance();
		AppsCacheManager.saveAudioArticle(activity, article);
		if (!skipLoading) {
			activity.stopLoading2();
		}
	}

	@Override
	public final void onSuccess(FileDownloader task) {
		AudioArticle article = new AudioArticle();
		// Empty URLs, zero counts and an unfinished flag overwrite the stored record.
		article.setCloudUrl("");
		article.setLocalUrl("");
		article.setFinished(false);
		article.setTotal(0);
		article.setCurrent(0);

		AppsCacheManager.getInstance();
		AppsCacheManager.saveAudioArticle(activity, article);

		activity.voiceDownloadDidFail();
		if (!skipLoading) {
			activity.stopLoading2();
		}
	}
}
