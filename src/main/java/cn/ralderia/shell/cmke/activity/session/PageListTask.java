/*
 * Parses browse-list content in the background through AppsArticle.toPageList. The callback given
 * to AsyncTaskRunner alongside it receives the result.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class PageListTask implements ResultSupplier {
	private final String content;
	final CMSessionBrowseListActivity activity;

	PageListTask(CMSessionBrowseListActivity activity,String content) {
		this.activity = activity;
		this.content = content;
	}

	@Override
	public final Object callback() {
		return AppsArticle.toPageList(content);
	}
}
