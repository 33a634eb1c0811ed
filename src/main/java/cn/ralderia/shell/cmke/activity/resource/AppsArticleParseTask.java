/*
 * Parses the JSON given at construction into an AppsArticle when callback is invoked, acting as a
 * ResultSupplier for the second detail activity.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * The class <code>AppsArticleParseTask</code>
 */
final class AppsArticleParseTask implements ResultSupplier {

    final CMResourceDetailActivity2 owner;

    private final String json;

    AppsArticleParseTask(final CMResourceDetailActivity2 owner, final String json) {
	this.owner = owner;
	this.json = json;
    }

    @Override
    public final Object callback() {
	// Parsing happens only when callback runs, not when the task is built.
	return AppsArticle.toAppsArticle(this.json);
    }
}
