/*
 * Holds one JSON response; callback() parses it with AppsArticle.toAppsArticle and returns the
 * article, which ArticleRequestListener pairs with a MemberImageListener through
 * AsyncTaskRunner.runAsync.
 */
package cn.ralderia.shell.cmke;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleParseTask implements ResultSupplier {

	final ArticleRequestListener listener;
	private final String json;
	
	ArticleParseTask(ArticleRequestListener listener, String json) {
		this.listener = listener;
		this.json = json;
	}

	@Override
	public final Object callback() {
		return AppsArticle.toAppsArticle(json);
	}

}
