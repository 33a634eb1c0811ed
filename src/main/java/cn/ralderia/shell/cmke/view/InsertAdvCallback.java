/*
 * Result callback for a parsed article. On a non-null result it optionally caches the article
 * asynchronously, stores it on the AppsInsertAdvView, shows the advert and notifies the view's
 * listener.
 */
package cn.ralderia.shell.cmke.view;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class InsertAdvCallback implements ResultCallback { 
	
	final AppsInsertAdvView view;
	
	private final String url,title;
	private final boolean cache;
	
	InsertAdvCallback(AppsInsertAdvView view,boolean cache,String url,String title){
		this.view = view;
		this.url = url;
		this.title = title; 
		this.cache = cache;
	}
	
	@Override
	public void callback(Object objResult){
		try{
			// A null result is ignored and leaves the view unchanged.
			if(objResult!=null){
				// Caching runs in the background, so the view updates without waiting for the
				// save.
				if(this.cache)AsyncTaskRunner.runAsync(new ArticleLogCallback(this,this.url,this.title),null);
				view.article = (AppsArticle)objResult;
				AppsInsertAdvView.showAdvert(view);
				if(view.listener!=null)view.listener.onArticleLoaded(view.article);
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}	
	}
}
