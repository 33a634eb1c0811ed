/*
 * Task that saves a cache record for the article id and title against the first detail activity,
 * with an empty third argument and the fixed value 1. It returns null because its caller passes no
 * result callback.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

/**
 * The class <code>SaveArticleRecordTask</code>
 */
final class SaveArticleRecordTask implements ResultSupplier {

	final ArticleDetailLoadCallback owner;

	private final String articleId;

	private final String title;

	SaveArticleRecordTask(final ArticleDetailLoadCallback owner, final String id, final String t) {
		this.owner = owner;
		this.articleId = id;
		this.title = t;
	}

	@Override
	public final Object callback() {
		AppsCacheManager.getInstance().saveCacheArticle(this.owner.owner, this.articleId, "", this.title, 1);
		return null;
	}
}
