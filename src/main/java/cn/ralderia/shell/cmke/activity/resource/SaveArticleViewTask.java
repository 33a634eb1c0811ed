/*
 * Task that saves a cache record for the article id and title against the second detail activity,
 * with an empty third argument and the fixed value 1. It returns null because its caller passes no
 * result callback.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

/**
 * The class <code>SaveArticleViewTask</code>
 */
final class SaveArticleViewTask implements ResultSupplier {

	final ArticleLoadCallback owner;

	private final String articleId;

	private final String title;

	SaveArticleViewTask(final ArticleLoadCallback owner, final String id, final String title) {
		this.owner = owner;
		this.articleId = id;
		this.title = title;
	}

	@Override
	public final Object callback() {
		AppsCacheManager.getInstance().saveCacheArticle(this.owner.owner, this.articleId, "", this.title, 1);
		return null;
	}
}
