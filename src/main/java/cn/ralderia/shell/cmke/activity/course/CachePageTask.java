/*
 * Saves one page response into the article cache under its cache key and page number, with an
 * empty string as the third argument. It returns null, and PageListLoadCallback runs it with a
 * null result callback.
 */
package cn.ralderia.shell.cmke.activity.course;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class CachePageTask implements ResultSupplier {

	CachePageTask(PageListLoadCallback parent, String cacheKey, String body, int pageNum) {
		this.parent = parent;
		this.cacheKey = cacheKey;
		this.body = body;
		this.pageNum = pageNum;
	}

	@Override
	public final Object callback() {
		// The parent callback supplies the activity that serves as the context here.
		AppsCacheManager.getInstance().saveCacheArticle(
				parent.activity, cacheKey,
				"", body, pageNum);
		return null;
	}

	final PageListLoadCallback parent;
	private final String cacheKey;
	private final String body;
	private final int pageNum;
}
