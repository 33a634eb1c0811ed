package cn.ralderia.shell.cmke.activity.course;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.Map;

/**
 * Shows loaded course photos and, when enabled, caches the result in the background.
 */
final class CoursePhotoCallback implements ResultCallback {

	private final boolean finishLoading;
	private final String articleId;
	private final String memberId;
	final CMCoursePhotoActivity activity;
	private final boolean cacheEnabled;

	CoursePhotoCallback(CMCoursePhotoActivity photoActivity, boolean cache, boolean finish, String article,
			String member) {
		activity = photoActivity;
		cacheEnabled = cache;
		finishLoading = finish;
		articleId = article;
		memberId = member;
	}

	@Override
	public final void callback(Object obj) {
		// A null result, or one without an article, shows nothing. Exceptions are logged and
		// swallowed.
		if (obj != null) {
			try {
				if (cacheEnabled) {
					AsyncTaskRunner.runAsync(
							new CoursePhotoTask(this, articleId, memberId), null);
				}
				Map map = (Map) obj;
				if (map.get("article") != null) {
					AppsArticle appsarticle = (AppsArticle) map.get("article");
					activity.showPhotos(appsarticle, map);
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
		// When finishLoading is set, the indicator stops regardless of the result or any
		// exception.
		if (finishLoading) {
			activity.stopLoading2();
		}
	}
}
