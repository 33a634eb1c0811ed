/*
 * Background task that saves the article id and title through AppsCacheManager for the activity,
 * passing an empty string and 1, and returns null because nothing reads its result.
 */
package cn.ralderia.shell.cmke.activity.user;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class SyncArticleCallable implements ResultSupplier {
	
	private final String articleId;
	
	private final String title;

	final ArticleLoadCallback parent;

	SyncArticleCallable(ArticleLoadCallback parent, String articleId, String title) {
		this.parent = parent;
		this.articleId = articleId;
		this.title = title;
	}

	@Override
	public final Object callback() {
		AppsCacheManager.getInstance();
		AppsCacheManager.saveCacheArticle(this.parent.activity, this.articleId, "", this.title, 1);
		return null;
	}

}
