/*
 * Receives the events of one file download started for a RecordingAdapter and mirrors them into
 * the adapter's shared state and the audio-article cache. Each instance is tied to one url. When
 * that url is still the adapter's currentUrl, an error pauses the adapter, a success resumes it
 * and a finish while running reports download-complete, and each of these then clears currentUrl.
 * pendingMap marks the url as no longer in progress after an error, a success or a finish while
 * the task runs. Start, progress and finish each save an AudioArticle carrying the counts, and
 * start and finish also save the urls, through AppsCacheManager.
 */
package cn.ralderia.shell.cmke.adapter;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.database.entity.AudioArticle;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.FileDownloadCallback;
import cn.ralderia.shell.cmke.util.FileDownloader;

final class DownloadCallback implements FileDownloadCallback{
	
	final RecordingAdapter adapter;
	/**
	 * Set to false in the constructor and not changed afterwards.
	 */
	private final boolean paused;
	private final String url;
	
	DownloadCallback(RecordingAdapter adapter, String url) {
		super();
		this.adapter = adapter;
		this.paused = false;
		this.url = url;
	}
	
	@Override
	public final void onError() {
		// Only the download the adapter is currently tracking changes the adapter's state; a
		// callback for any other url just clears its pending flag.
		if(AppUtils.isEqualTrimmed(adapter.currentUrl, url)) {
			// 取消正在更新的任务
			adapter.currentUrl = "";
			
			adapter.onPause();
		}
		// 移除临时状态
		adapter.pendingMap.put(url, false);
	}
	
	@Override
	public final void onSuccess(FileDownloader task) {
		if(paused) {
			adapter.clearPaused();
		}
		// 更新缓存
		if(!AppUtils.isNullOrEmpty(task.getResult())) {
			AudioArticle bean = new AudioArticle();
			bean.setCloudUrl("");
			bean.setLocalUrl("");
			bean.setFinished(false);
			bean.setTotal(0);
			bean.setCurrent(0);
			AppsCacheManager cache = AppsCacheManager.getInstance();
			cache.saveAudioArticle(adapter.context, bean);
		}
		else {
			AudioArticle bean = new AudioArticle();
			bean.setCloudUrl("");
			bean.setLocalUrl("");
			bean.setFinished(false);
			bean.setTotal(0);
			bean.setCurrent(0);
			AppsCacheManager cache = AppsCacheManager.getInstance();
			cache.saveAudioArticle(adapter.context, bean);
		}
		
		// Here onResume is called before currentUrl is reset, the reverse of the order used in
		// onError.
		if(AppUtils.isEqualTrimmed(adapter.currentUrl, url)) {
			adapter.onResume();
			// 取消正在更新的任务
			adapter.currentUrl = "";
		}
		
		// 移除临时状态
		adapter.pendingMap.put(url, false);
	}
	
	@Override
	public final void onProgress(FileDownloader task, int count, int current) {
		String msg = current + " / " + count;
		// 更新缓存
		if(!AppUtils.isNullOrEmpty(task.getResult())) {
			AudioArticle bean = new AudioArticle();
			bean.setTotal(count);
			bean.setCurrent(current);
			AppsCacheManager cache = AppsCacheManager.getInstance();
			cache.saveAudioArticle(adapter.context, bean);
		}
		else {
			AudioArticle bean = new AudioArticle();
			bean.setTotal(count);
			bean.setCurrent(current);
			AppsCacheManager cache = AppsCacheManager.getInstance();
			cache.saveAudioArticle(adapter.context, bean);
		}
	}

	@Override
	public final void onStart(FileDownloader task, String cloudUrl, String localUrl, int count, int current) {
		String msg = "开始下载：" + count;
		
		// The adapter is given the cloud url before the cache entry is written.
		adapter.onStateChange(cloudUrl);
		
		// 更新缓存
		if(!AppUtils.isNullOrEmpty(task.getResult())) {
			AudioArticle bean = new AudioArticle();
			bean.setCloudUrl(cloudUrl);
			bean.setLocalUrl(localUrl);
			bean.setFinished(false);
			bean.setTotal(count);
			bean.setCurrent(current);
			AppsCacheManager cache = AppsCacheManager.getInstance();
			cache.saveAudioArticle(adapter.context, bean);
		}
		else {
			AudioArticle bean = new AudioArticle();
			bean.setCloudUrl(cloudUrl);
			bean.setLocalUrl(localUrl);
			bean.setFinished(false);
			bean.setTotal(count);
			bean.setCurrent(current);
			AppsCacheManager cache = AppsCacheManager.getInstance();
			cache.saveAudioArticle(adapter.context, bean);
		}
	}

	@Override
	public final void onFinish(FileDownloader task, String cloudUrl, String localUrl, int count, int current) {
		if(paused) {
			adapter.clearPaused();
		}
		
		String msg = "下载完成：" + localUrl + " : " + task.isRunning();
		
		// Adapter state and pendingMap change only while the task still reports running; the
		// finished record is saved in both cases.
		if(task.isRunning()) {
			if(AppUtils.isEqualTrimmed(adapter.currentUrl, url)) {
				adapter.onDownloadComplete(cloudUrl, localUrl);
				// 取消正在更新的任务
				adapter.currentUrl = "";
			}
			// 移除临时状态
			adapter.pendingMap.put(url, false);
		}
		// 更新缓存
		if(!AppUtils.isNullOrEmpty(task.getResult())) {
			AudioArticle bean = new AudioArticle();
			bean.setCloudUrl(cloudUrl);
			bean.setLocalUrl(localUrl);
			// Unlike the record saved in onStart, this one is marked finished.
			bean.setFinished(true);
			bean.setTotal(count);
			bean.setCurrent(current);
			AppsCacheManager cache = AppsCacheManager.getInstance();
			cache.saveAudioArticle(adapter.context, bean);
		}
		else {
			AudioArticle bean = new AudioArticle();
			bean.setCloudUrl(cloudUrl);
			bean.setLocalUrl(localUrl);
			bean.setFinished(true);
			bean.setTotal(count);
			bean.setCurrent(current);
			AppsCacheManager cache = AppsCacheManager.getInstance();
			cache.saveAudioArticle(adapter.context, bean);
		}
	}
	
}
