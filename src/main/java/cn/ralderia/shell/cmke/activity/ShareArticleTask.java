/*
 * Supplier for a background task: it writes the article URL and title into the local article
 * cache, using the fragment's activity as context. It returns null, so a result callback gets
 * nothing.
 */
package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class ShareArticleTask implements ResultSupplier {
	final ArticleLoadCallback parent;
	private final String articleUrl;
	private final String articleTitle;

	ShareArticleTask(ArticleLoadCallback parent, String articleUrl,
			String articleTitle) {
		this.parent = parent;
		this.articleUrl = articleUrl;
		this.articleTitle = articleTitle;
	}

	@Override
	public final Object callback() {
		AppsCacheManager.getInstance().saveCacheArticle(
				parent.fragment.getActivity(), articleUrl, "",
				articleTitle, 1);
		return null;
	}
}
