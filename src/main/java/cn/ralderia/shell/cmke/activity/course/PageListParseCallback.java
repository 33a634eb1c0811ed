/*
 * Reads the cached list JSON for CMCourseDetailActivity2 under the key held in body, but only
 * while no pages are held; otherwise it returns an empty string, which ListLoadCallback skips.
 */
package cn.ralderia.shell.cmke.activity.course;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class PageListParseCallback implements ResultSupplier {

	PageListParseCallback(CMCourseDetailActivity2 activity,
			String cacheKey) {
		this.activity = activity;
		body = cacheKey;
	}

	@Override
	public final Object callback() {
		if (activity.pages.size() == 0) {
			return AppsCacheManager.getInstance().getCachedJson(activity, body, "");
		} else {
			return "";
		}
	}

	final CMCourseDetailActivity2 activity;
	private final String body;

}
