/*
 * Downloads audio files for rows and reuses a finished local copy when the cache database records
 * one. downloadAudio first checks pendingMap by key. It then looks up an AudioArticle by cloud
 * URL. Only when no finished file exists on disk does it build a FileDownloader into the image
 * cache directory and run it on a DownloadThread, with a DownloadCallback bound to the key. The
 * recorder is created with the adapter and reports back to it as its RecordingCallback.
 */
package cn.ralderia.shell.cmke.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.database.entity.AudioArticle;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.FileDownloader;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.view.LoadingCancelListener;
import cn.ralderia.shell.cmke.view.LoadingTextDialog;

import com.kubility.demo.MP3Recorder;
import com.kubility.demo.RecordingCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordingAdapter extends ArticleListAdapter implements LoadingCancelListener, RecordingCallback {
	public HttpRequester downloader = null;
	public MP3Recorder recorder = new MP3Recorder();
	/**
	 * Holds a download key, not a URL. downloadAudio sets it to the key it is handling and clears
	 * it to empty once a cached file is reported.
	 */
	String currentUrl = "";
	LoadingTextDialog dialog2;

	// 下载中列表
	protected Map pendingMap = new HashMap();
	protected Map doneMap = new HashMap();

	private String lastKey = "";

	public RecordingAdapter(final Context context, final List list) {
		super(context, list);
		downloader = new HttpRequester(context, 60000);
		downloader.setBaseUrl((String) PrefsUtil.getPref(context, "ip", "http://www.app-server.example", 5));
		recorder.setRecordingCallback(this);
	}

	/**
	 * 下载音频
	 * 
	 * @param url
	 *            下载地址
	 * @param key
	 *            关键字(结果)
	 * @param progressBar
	 *            显示进度条(不用可传null)
	 */

	public final boolean downloadAudio(final String url, final String key, final ProgressBar progressBar) {

		// A key whose pendingMap value reads as true counts as already downloading, so nothing new
		// starts and the call returns true.
		if (AppUtils.toBoolean(pendingMap.get(key))) {
			(key + " | " + url).toString();
			return true;
		}

		final String currKey = key;
		currentUrl = currKey;

		final String fileName = AppUtils.lastPathSegment(url);
		final ImageCache imageCache = ImageCache.getInstance();
		String file = imageCache.getCachedImagesDir(context, fileName);

		(file + " | " + url).toString();

		// The lookup matches the cloud URL with isFinished=true, and the record and the file on
		// disk are then checked again. A record whose local file is gone therefore falls through
		// to a fresh download.
		final Map map = new HashMap();
		map.put("cloudUrl", url);
		map.put("isFinished", true);
		final AppsCacheManager cacheManager = AppsCacheManager.getInstance();
		final Object object =
				cacheManager.queryByFields(context, AudioArticle.class, map);
		if (object != null) {
			final AudioArticle bannerArticle = (AudioArticle) object;
			if (bannerArticle.isFinished()) {
				final String localKey = bannerArticle.getLocalUrl();
				final File localFile = new File(localKey);
				if (localFile.exists()) {
					(bannerArticle.getLocalUrl() + " |").toString();

					if (AppUtils.isEqualTrimmed(currentUrl, currKey)) {
						onDownloadComplete(url, localKey);
						currentUrl = "";
					}
					// Returning false means the file was served from disk and no download runs.
					// The key is marked as not pending.
					pendingMap.put(currKey, false);
					return false;
				}

			}
		}

		// This local variable shadows the downloader field. The FileDownloader gets the key as its
		// result, and ensureDirectory is called before the thread starts.
		final FileDownloader downloader = new FileDownloader(context, url, file, new DownloadCallback(this, currKey));
		downloader.setResult(currKey);
		downloader.ensureDirectory();
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
		}
		// 启动线程
		new DownloadThread(this, currKey, downloader).start();

		return true;
	}

	public void onResume() {

	}

	public void onPause() {

	}

	public void onStateChange(String state) {

	}

	@Override
	public void onRecorderEvent(MP3Recorder mp3Recorder) {

	}

	public void onDownloadComplete(String url, String file) {

	}

	public void clearPaused() {

	}

	@Override
	public void onCancelLoadingDialog2() {
		if (dialog2.isShowing()) {
			dialog2.cancel();
		}
	}

}
