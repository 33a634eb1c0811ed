package cn.ralderia.shell.cmke.activity.course;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

/**
 * Background job that hands the url, an empty string, the json and a fixed 1 to the
 * cache manager. It always returns null.
 */
final class CoursePhotoTask implements ResultSupplier {

	private final String url;
	private final String json;
	final CoursePhotoCallback owner;

	CoursePhotoTask(CoursePhotoCallback callback, String cacheUrl, String responseJson) {
		owner = callback;
		url = cacheUrl;
		json = responseJson;
	}

	@Override
	public final Object callback() {
		AppsCacheManager.getInstance();
		AppsCacheManager.saveCacheArticle(owner.activity, url, "", json, 1);
		return null;
	}
}
