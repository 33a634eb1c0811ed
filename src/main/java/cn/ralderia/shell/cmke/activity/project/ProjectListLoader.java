/*
 * Background task that saves a project list page into the cache through
 * AppsCacheManager.saveCacheArticle. The cache key, sort key and page index come from the
 * constructor. It returns null because only the side effect matters.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class ProjectListLoader implements ResultSupplier {

	ProjectListLoader(CMProjectListActivity activity, String cacheKey, String pageKey, int pageIndex) {
		this.activity = activity;
		this.projectKey = cacheKey;
		this.sortOrder = pageKey;
		this.pageIndex = pageIndex;
	}

	public final Object callback() {
		AppsCacheManager.getInstance();
		AppsCacheManager.saveCacheArticle(activity, projectKey, "", sortOrder, pageIndex);
		return null;
	}
	
	final CMProjectListActivity activity;
	private final String projectKey;
	private final String sortOrder;
	private final int pageIndex;
}
