/*
 * Result supplier that records an article in the AppsCacheManager singleton, using the context of
 * the parent callback's view, and then returns null.
 */
package cn.ralderia.shell.cmke.view;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class ArticleLogCallback implements ResultSupplier { 
	
	final InsertAdvCallback parent;
	
	private final String url,title;
	
	ArticleLogCallback(InsertAdvCallback parent,String url,String title){
		this.parent = parent;
		this.url = url;
		this.title = title; 
	}
	
	@Override
	public Object callback() {
		AppsCacheManager cache = AppsCacheManager.getInstance();
		// Saves the url and title with an empty third argument and a fixed trailing 1.
		cache.saveCacheArticle(this.parent.view.context,this.url,"",this.title,1);
		return null;
	}
}
