/*
 * Background step of tag creation: turns the unwrapped reply into an AppsArticle so
 * TagSaveCallback can read its status and the new tag's id.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class TagArticleParseTask implements ResultSupplier {
	private final String json;
	final TagSaveHttpListener owner;

	TagArticleParseTask(
			final TagSaveHttpListener owner,
			final String json) {
		this.owner = owner;
		this.json = json;
	}

	@Override
	public Object callback() {
		return AppsArticle.toAppsArticle(json);
	}
}
