/*
 * Supplies an AppsArticle parsed from JSON text by AppsArticle.toAppsArticle; SubmitCallback
 * builds one from each submission response.
 */
package cn.ralderia.shell.cmke.activity.topic;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleParser implements ResultSupplier {
	final SubmitCallback outer;
	private final String json;
	
	ArticleParser(SubmitCallback owner, String text) {
		outer = owner;
		json = text;
	}
    
	@Override
	public final Object callback() {
		return AppsArticle.toAppsArticle(json);
	}
	
}
