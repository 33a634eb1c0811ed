/*
 * Parses question-and-answer list content in the background through AppsArticle.toPageList. The
 * callback given to the runner alongside it receives the result.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ParseDynamicPageTask implements ResultSupplier {
	private final String content;
	final CMSessionDynamicEditActivity activity;

	ParseDynamicPageTask(CMSessionDynamicEditActivity activity,String content) {
		this.activity = activity;
		this.content = content;
	}

	@Override
	public final Object callback() {
		return AppsArticle.toPageList(content);
	}
}
