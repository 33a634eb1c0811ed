/*
 * Background step that turns a JSON reply into a page list with AppsArticle.toPageList. The
 * returned object goes unchanged to whatever callback the runner was given.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class CreatorInfoPageListParseTask implements ResultSupplier {
	private final String json;
	final CMSessionUserInfoEditing4CreatorActivity activity;

	CreatorInfoPageListParseTask(
			final CMSessionUserInfoEditing4CreatorActivity activity,
			final String json) {
		this.activity = activity;
		this.json = json;
	}

	@Override
	public Object callback() {
		return AppsArticle.toPageList(json);
	}
}
