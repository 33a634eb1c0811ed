/*
 * Receives the parsed result of an article load for CMTopic60SecondsActivity. It may store the raw
 * JSON in the cache, shows the article if the result map holds one, and for network loads
 * schedules the loading state to stop shortly afterwards.
 */
package cn.ralderia.shell.cmke.activity.topic;

import android.os.Handler;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.Map;

/**
 * 文章加载回调
 * 
 */
final class ArticleLoadCallback implements ResultCallback {

	final CMTopic60SecondsActivity activity;
	private final boolean refresh;
	private final String cacheName;
	private final String cacheContent;
	private final boolean isNetwork;

	ArticleLoadCallback(final CMTopic60SecondsActivity activity,
			boolean refresh, String cacheName, String cacheContent, boolean isNetwork) {
		this.activity = activity;
		this.refresh = refresh;
		this.cacheName = cacheName;
		this.cacheContent = cacheContent;
		this.isNetwork = isNetwork;
	}

	@Override
	public final void callback(Object obj) {
		if (obj != null) {
			try {
				// When refresh is set, the raw cacheContent, not the parsed map, is saved under
				// cacheName.
				if (refresh) {
					AppsCacheManager.getInstance().saveCacheArticle(activity, cacheName, "", cacheContent, 1);
				}
				// A failure in saving, casting or showing is printed and swallowed, so the loading
				// stop below still runs.
				Map map = (Map) obj;
				if (map.get("article") != null) {
					AppsArticle article = (AppsArticle) map.get("article");
					CMTopic60SecondsActivity.showArticle(activity, article);
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
		// This runs even when obj is null. The 250 ms delay is posted on a Handler bound to the
		// calling thread's looper.
		if (isNetwork) {
			(new Handler()).postDelayed(new StopLoadingTask(this), 250L);
		}
	}
}
