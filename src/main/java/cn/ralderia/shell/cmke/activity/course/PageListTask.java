/*
 * Background job whose result is the page list that AppsArticle.toPageList builds from the JSON
 * given to the constructor.
 */
package cn.ralderia.shell.cmke.activity.course;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class PageListTask implements ResultSupplier {

	private final String responseJson;
	final CMCoursePhotoActivity activity;

	PageListTask(CMCoursePhotoActivity photoActivity, String json) {
		activity = photoActivity;
		responseJson = json;
	}

	@Override
	public final Object callback() {
		return AppsArticle.toPageList(responseJson);
	}
}
