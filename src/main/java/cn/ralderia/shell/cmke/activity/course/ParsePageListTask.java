/*
 * Parses a response body, through AppsArticle.toPageList, into the map that PageListLoadCallback
 * reads for its pageList; the activity field is not read here.
 */
package cn.ralderia.shell.cmke.activity.course;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ParsePageListTask implements ResultSupplier {

	ParsePageListTask(CMCourseDetailActivity2 activity,
			String body) {
		this.activity = activity;
		this.body = body;
	}

	@Override
	public final Object callback() {
		return AppsArticle.toPageList(body);
	}

	final CMCourseDetailActivity2 activity;
	private final String body;

}
