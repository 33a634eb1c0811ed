/*
 * Reads the cached JSON for the more-list screen, but only while the activity's section list is
 * empty.
 */
package cn.ralderia.shell.cmke.activity.topic;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class CommentCacheCallback implements ResultSupplier {

	final CMTopic60SecondsMoreListActivity activity;
	private final String cacheName;

	CommentCacheCallback(final CMTopic60SecondsMoreListActivity activity, String cacheName) {
		this.activity = activity;
		this.cacheName = cacheName;
	}

	@Override
	public final Object callback() {
		// An empty string, not null, is returned once sections hold data, so no cached page is
		// read over them.
		String content = "";
		if (activity.sections.size() == 0) {
			content = AppsCacheManager.getInstance().getCachedJson(activity, cacheName, "");
		}
		return content;
	}
}
