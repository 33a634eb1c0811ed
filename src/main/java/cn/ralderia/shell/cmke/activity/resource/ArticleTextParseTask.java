/*
 * Supplies cached JSON for the article id while the owner has no detail article yet. Once one is
 * loaded, it returns an empty string without reading the cache.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

/**
 * The class <code>ArticleTextParseTask</code>
 */
final class ArticleTextParseTask implements ResultSupplier {

    final CMResourceDetailActivity owner;

    final private String articleId;

    ArticleTextParseTask(final CMResourceDetailActivity owner, final String id) {
	this.owner = owner;
	this.articleId = id;
    }

    @Override
    public final Object callback() {
	String json = "";
	// Checked when callback executes, so an article shown in the meantime skips the cache read.
	if (this.owner.detailArticle == null)
	    json = AppsCacheManager.getInstance().getCachedJson(owner, this.articleId, "");
	return json;
    }
}
