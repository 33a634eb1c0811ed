/*
 * Parses the JSON held from construction into an AppsArticle when callback runs; the follow
 * request callback uses it to read the status of its response.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * The class <code>FollowArticleParseTask</code>
 */
final class FollowArticleParseTask implements ResultSupplier {

    final FollowRequestCallback owner;

    private final String json;

    FollowArticleParseTask(final FollowRequestCallback owner, final String json) {
	super();
	this.owner = owner;
	this.json = json;
    }

    @Override
    public final Object callback() {
	return AppsArticle.toAppsArticle(this.json);
    }
}
