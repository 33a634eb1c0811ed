/*
 * A supplier that converts the submit reply JSON into an AppsArticle with
 * AppsArticle.toAppsArticle, for ArticleSubmitResultHandler to check.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleSubmitParseTask implements ResultSupplier {

    final ArticleSubmitHandler parent;
    private final String json;

    ArticleSubmitParseTask(ArticleSubmitHandler parent, String json) {
        this.parent = parent;
        this.json = json;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toAppsArticle(json);
    }
}
