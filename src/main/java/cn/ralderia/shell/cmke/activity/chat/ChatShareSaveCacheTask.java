package cn.ralderia.shell.cmke.activity.chat;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

/**
 * Saves the article cache for one page under the given key and name. It always returns null.
 */
final class ChatShareSaveCacheTask implements ResultSupplier {
    final ChatSharePageCallback parent;
    private final String cacheKey;
    private final String cacheName;
    private final int pageIndex;

    ChatShareSaveCacheTask(ChatSharePageCallback parent, String cacheKey, String cacheName, int pageIndex) {
        this.parent = parent;
        this.cacheKey = cacheKey;
        this.cacheName = cacheName;
        this.pageIndex = pageIndex;
    }

	@Override
	public Object callback() {
		AppsCacheManager.getInstance();
		AppsCacheManager.saveCacheArticle(parent.activity, cacheKey, "", cacheName, pageIndex);
		return null;
	}
}
