/*
 * Result supplier that, when invoked, parses the stored JSON string into an AppsArticle and
 * returns it as the result.
 */
package cn.ralderia.shell.cmke.view;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleCallback implements ResultSupplier { 
	
	final AppsInsertAdvView view;
	
	private final String json;
	
	ArticleCallback(AppsInsertAdvView view,String json){
		this.view = view;
		this.json = json;
	}
	
	@Override
	public Object callback() {
		return AppsArticle.toAppsArticle(json);
	}
}
