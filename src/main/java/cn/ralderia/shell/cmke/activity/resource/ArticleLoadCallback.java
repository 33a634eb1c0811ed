/*
 * Shows a parsed AppsArticle on the second detail activity and, when refresh is set, records the
 * view in the cache. It then shows or hides the not-found view depending on whether the owner's
 * article is set.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * The class <code>ArticleLoadCallback</code>
 */
final class ArticleLoadCallback implements ResultCallback {

	final CMResourceDetailActivity2 owner;

	private final String articleId;

	private final boolean refresh;

	private final String title;

	ArticleLoadCallback(final CMResourceDetailActivity2 owner, final boolean refresh, final String id, final String title) {
		this.owner = owner;
		this.refresh = refresh;
		this.articleId = id;
		this.title = title;
	}

	@Override
	public final void callback(final Object body) {
		if (body != null) {
			try {
				if (this.refresh)
					AsyncTaskRunner.runAsync(new SaveArticleViewTask(this, this.articleId, this.title), null);
				this.owner.showArticle((AppsArticle) body);
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
		// Also reached after an exception in the try, so a failed display with no earlier article
		// ends in the not-found state.
		if (this.owner.article == null)
			this.owner.noDataView.showNotFound();
		else {
			this.owner.noDataView.hide();
		}
	}

}
