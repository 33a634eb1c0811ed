/*
 * Background step of the delete flow: turns the unwrapped JSON reply into an AppsArticle whose
 * status ArticleDeleteCallback then checks.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleDeleteParseTask implements ResultSupplier {
	private final String json;
	final ArticleDeleteHttpListener owner;

	ArticleDeleteParseTask(
			final ArticleDeleteHttpListener owner,
			final String json) {
		this.owner = owner;
		this.json = json;
	}

	@Override
	public Object callback() {
		return AppsArticle.toAppsArticle(json);
	}
}
