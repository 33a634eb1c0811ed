/*
 * Holds a JSON string and, when callback() runs, returns the AppsArticle that
 * AppsArticle.toAppsArticle builds from it, typed as Object for the ResultSupplier contract.
 */
package cn.ralderia.shell.cmke.activity.course;

import cn.ralderia.shell.cmke.vo.AppsArticle;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class ArticleParseCallable implements ResultSupplier {
    private final String json;
    final EnrollRequestListener owner;

    ArticleParseCallable(EnrollRequestListener owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toAppsArticle(this.json);
    }
}
