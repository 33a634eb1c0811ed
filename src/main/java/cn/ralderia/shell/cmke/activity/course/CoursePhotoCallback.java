/*
 * Applies a loaded photo article to the photo activity: when caching is on it hands the JSON to
 * CoursePhotoTask, then shows the photos if the result map holds an "article" entry.
 */
package cn.ralderia.shell.cmke.activity.course;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.Map;

final class CoursePhotoCallback implements ResultCallback {

	private final boolean finishLoading;
	private final String url;
	private final String json;
	final CMCoursePhotoActivity activity;
	private final boolean cacheEnabled;

	CoursePhotoCallback(CMCoursePhotoActivity photoActivity, boolean cache, boolean finish, String cacheUrl,
			String responseJson) {
		activity = photoActivity;
		cacheEnabled = cache;
		finishLoading = finish;
		url = cacheUrl;
		json = responseJson;
	}

	@Override
	public final void callback(Object obj) {
		if (obj != null) {
			try {
				if (cacheEnabled) {
					AsyncTaskRunner.runAsync(
							new CoursePhotoTask(this, url, json), null);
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
		// Sits outside the null check and the try, so loading stops even when obj is null or
		// showing the photos threw.
		if (finishLoading) {
			activity.stopLoading2();
		}
	}
}
