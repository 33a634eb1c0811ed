/*
 * Runs after the cached page lookup for the more-list screen. Non-empty cached content is shown as
 * page data first, and then the network request for the same page is always issued; its reply is
 * handled by CommentRequestCallback.
 */
package cn.ralderia.shell.cmke.activity.topic;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.Map;

final class CommentLoadCallback implements ResultCallback {

	final CMTopic60SecondsMoreListActivity activity;
	private final String cacheName;
	private final int pageNum;
	private final String url;
	private final Map params;
	private final boolean refresh;

	CommentLoadCallback(final CMTopic60SecondsMoreListActivity activity,
			String cacheNameParm, int pageNumParm, String urlParm, Map paramsParm,
			boolean refreshParm) {
		this.activity = activity;
		cacheName = cacheNameParm;
		pageNum = pageNumParm;
		url = urlParm;
		params = paramsParm;
		refresh = refreshParm;
	}

	@Override
	public final void callback(Object obj) {
		if (obj != null) {
			String content = (String) obj;
			if (!AppUtils.isNullOrEmpty(content)) {
				// Cached content goes in with refresh true and isNetwork false.
				activity.onPageLoaded(true, cacheName, content, pageNum, false);
			}
		}
		// Even when the cache was empty or null, the network request runs, reusing the same url
		// and params.
		activity.httpRequest.postForm(
				new CommentRequestCallback(this, refresh, pageNum),
				url, params, url);
	}
}
