package cn.ralderia.shell.cmke.activity.course;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

/**
 * Background job that hands the url, an empty string, the json and the page index to the
 * cache manager. It always returns null.
 */
final class CourseListTask implements ResultSupplier {

	private final String url;
	private final String json;
	private final int pageIndex;
	final CourseListCallback owner;

	CourseListTask(CourseListCallback callback, String cacheUrl, String responseJson, int page) {
		owner = callback;
		url = cacheUrl;
		json = responseJson;
		pageIndex = page;
	}

	@Override
	public final Object callback() {
		AppsCacheManager.getInstance();
		AppsCacheManager.saveCacheArticle(owner.activity, url, "", json,
				pageIndex);
		return null;
	}
}
