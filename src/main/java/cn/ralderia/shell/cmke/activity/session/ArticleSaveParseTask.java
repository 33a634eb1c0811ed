/*
 * Background step of the save flow: turns the unwrapped JSON into an AppsArticle so
 * ArticleSaveCallback can read its status and id.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleSaveParseTask implements ResultSupplier {
	private final String json;
	final ArticleSaveHttpListener owner;

	ArticleSaveParseTask(
			final ArticleSaveHttpListener owner,
			final String json) {
		this.owner = owner;
		this.json = json;
	}

	@Override
	public Object callback() {
		return AppsArticle.toAppsArticle(json);
	}
}
