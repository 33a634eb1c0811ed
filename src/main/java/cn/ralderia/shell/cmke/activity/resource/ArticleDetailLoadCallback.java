/*
 * Handles a parsed detail result for the first detail activity. The body is expected to be a Map,
 * and its "article" entry, when present, is shown along with the whole map. On a refresh it also
 * records the article id and title in the cache asynchronously.
 */
package cn.ralderia.shell.cmke.activity.resource;

import java.util.Map;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * The class <code>ArticleDetailLoadCallback</code>
 */
final class ArticleDetailLoadCallback implements ResultCallback {

    final CMResourceDetailActivity owner;

    private final String articleId;

    private final boolean refresh;

    private final String title;

    ArticleDetailLoadCallback(final CMResourceDetailActivity owner, final boolean refresh, final String id, final String title) {
	this.owner = owner;
	this.refresh = refresh;
	this.articleId = id;
	this.title = title;
    }

    @Override
    public final void callback(final Object body) {
	if (body != null) {
	    try {
		if (this.refresh) {
		    AsyncTaskRunner.runAsync(new SaveArticleRecordTask(this, this.articleId, this.title), null);
		}
		final Map resultMap = (Map) body;
		if (resultMap.get("article") != null) {
		    final AppsArticle article = (AppsArticle) resultMap.get("article");
		    this.owner.showArticle(article, resultMap);
		}
	    } catch (final Exception e) {
		e.printStackTrace();
	    }
	}
	// Checked even when body is null or a cast failed, so an article shown earlier keeps the
	// placeholder hidden.
	if (this.owner.detailArticle == null)
	    this.owner.noDataView.showNotFound();
	else {
	    this.owner.noDataView.hide();
	}
    }
}
