/*
 * Returns AppsArticle.toPageList applied to the content string given at construction, as the
 * supplier's result.
 */
package cn.ralderia.shell.cmke.activity.group;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class GroupPageListTask implements ResultSupplier {
	final CMGroupActivity activity;
	private final String content;

	GroupPageListTask(CMGroupActivity activity, String content) {
		super();
		this.activity = activity;
		this.content = content;
	}

	@Override
	public final Object callback() {
		return AppsArticle.toPageList(content);
	}
}
