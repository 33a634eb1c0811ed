/*
 * Background task that parses publish-response JSON into an AppsArticle. PublishRequestCallback
 * runs it through AsyncTaskRunner, and PublishResultCallback receives the parsed object.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleParseTask implements ResultSupplier {

    final PublishRequestCallback owner;
    private final String json;

    ArticleParseTask(PublishRequestCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public Object callback() {
        return AppsArticle.toAppsArticle(this.json);
    }
}
