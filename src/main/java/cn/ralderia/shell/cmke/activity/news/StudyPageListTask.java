/*
 * Worker-side step that turns the comment list JSON into the page-list result through
 * AppsArticle.toPageList.
 */
package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * 页面数据任务
 *
 */
final class StudyPageListTask implements ResultSupplier {

	private final String jsonObject;

	final StudyDetailHttpCallback parent;

	StudyPageListTask(final StudyDetailHttpCallback parent, final String jobj) {
		super();
		this.parent = parent;
		this.jsonObject = jobj;
	}

	@Override
	public final Object callback() {
		return AppsArticle.toPageList(jsonObject);
	}
}
