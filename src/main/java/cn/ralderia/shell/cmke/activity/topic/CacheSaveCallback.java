/*
 * Stores a topic's raw JSON under its cache name when run as a supplier, using the activity held
 * by the owning TopicHeatLoadCallback. It returns null because the caller needs no result.
 */
package cn.ralderia.shell.cmke.activity.topic;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class CacheSaveCallback implements ResultSupplier {

	final TopicHeatLoadCallback parent;
	private final String cacheName;
	private final String cacheContent;

	CacheSaveCallback(final TopicHeatLoadCallback parent,
			String cacheName, String cacheContent) {
		this.parent = parent;
		this.cacheName = cacheName;
		this.cacheContent = cacheContent;
	}

	@Override
	public final Object callback() {
		AppsCacheManager.getInstance().saveCacheArticle(parent.activity, cacheName,
				"", cacheContent, 1);
		return null;
	}
}
