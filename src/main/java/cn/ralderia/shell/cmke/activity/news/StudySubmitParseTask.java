/*
 * Worker-side step that parses the submission reply into an AppsArticle, whose status
 * StudySubmitCallback then reads.
 */
package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * 解析举报结果
 *
 */
final class StudySubmitParseTask implements ResultSupplier {

	private final String jsonObject;

	final StudySubmitHttpCallback parent;

	StudySubmitParseTask(final StudySubmitHttpCallback parent, final String jobj) {
		super();
		this.parent = parent;
		this.jsonObject = jobj;
	}

	@Override
	public final Object callback() {
		return AppsArticle.toAppsArticle(this.jsonObject);
	}
}
