package cn.ralderia.shell.cmke.activity.course;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

/**
 * Background job that hands the category, an empty string, the keyword and the page index to the
 * cache manager. It always returns null.
 */
final class CourseListTask implements ResultSupplier {

	private final String categoryId;
	private final String keyword;
	private final int pageIndex;
	final CourseListCallback owner;

	CourseListTask(CourseListCallback callback, String category, String searchKeyword, int page) {
		owner = callback;
		categoryId = category;
		keyword = searchKeyword;
		pageIndex = page;
	}

	@Override
	public final Object callback() {
		AppsCacheManager.getInstance();
		AppsCacheManager.saveCacheArticle(owner.activity, categoryId, "", keyword,
				pageIndex);
		return null;
	}
}
