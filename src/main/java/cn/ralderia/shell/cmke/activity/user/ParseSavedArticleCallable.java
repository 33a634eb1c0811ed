/*
 * Supplier that SaveArticleHttpCallback runs through AsyncTaskRunner to turn the save response's
 * JSON into an AppsArticle, which SaveArticleResultCallback then checks.
 */
package cn.ralderia.shell.cmke.activity.user;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ParseSavedArticleCallable implements ResultSupplier {
	
	private final String json;
	
	final SaveArticleHttpCallback parent;

	ParseSavedArticleCallable(SaveArticleHttpCallback parent, String json) {
		this.parent = parent;
		this.json = json;
	}

	@Override
	public final Object callback() {
		return AppsArticle.toAppsArticle(this.json);
	}

}
