/*
 * Defers parsing a JSON string into an AppsArticle until the async runner asks for the result.
 */
package cn.ralderia.shell.cmke;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class AppsArticleParseCallback implements ResultSupplier {

	final MainRootHttpCallback parent;
	private final String json;

	AppsArticleParseCallback(MainRootHttpCallback parent, String json) {
		this.parent = parent;
		this.json = json;
	}

	@Override
	public final Object callback() {
		// The article is returned as a plain Object, and consumers cast it back.
		return AppsArticle.toAppsArticle(json);
	}
}
