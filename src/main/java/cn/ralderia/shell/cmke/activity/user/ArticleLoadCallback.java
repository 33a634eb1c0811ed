/*
 * Receives the parsed article from an async load, hands it to the activity for binding, and first
 * queues a background cache write of its id and title when saveLocal is set; the loading indicator
 * is ended whenever this load showed one, even for a null result.
 */
package cn.ralderia.shell.cmke.activity.user;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleLoadCallback implements ResultCallback {
	
	private final boolean saveLocal;
	
	private final boolean showLoading;
	
	private final String articleId;
	
	private final String title;

	final CMUserDetailActivity activity;

	ArticleLoadCallback(CMUserDetailActivity activity, boolean saveLocal, boolean showLoading, String articleId, String title) {
		this.activity = activity;
		this.saveLocal = saveLocal;
		this.showLoading = showLoading;
		this.articleId = articleId;
		this.title = title;
	}

	@Override
	public final void callback(Object result) {
		if (result != null) {
			try {
				// The cache write is started with no callback, so binding does not wait for it and
				// its outcome is never reported here.
				if (this.saveLocal) {
					ResultSupplier callable = new SyncArticleCallable(this, this.articleId, this.title);
					AsyncTaskRunner.runAsync(callable, null);
				}
				AppsArticle article = (AppsArticle) result;
				this.activity.bindArticle(article);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (this.showLoading) {
			this.activity.stopLoading2();
		}
	}

}
