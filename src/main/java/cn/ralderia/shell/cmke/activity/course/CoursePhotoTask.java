package cn.ralderia.shell.cmke.activity.course;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

/**
 * Background job that hands the article id, an empty string, the member id and a fixed 1 to the
 * cache manager. It always returns null.
 */
final class CoursePhotoTask implements ResultSupplier {

	private final String articleId;
	private final String memberId;
	final CoursePhotoCallback owner;

	CoursePhotoTask(CoursePhotoCallback callback, String article, String member) {
		owner = callback;
		articleId = article;
		memberId = member;
	}

	@Override
	public final Object callback() {
		AppsCacheManager.getInstance();
		AppsCacheManager.saveCacheArticle(owner.activity, articleId, "", memberId, 1);
		return null;
	}
}
