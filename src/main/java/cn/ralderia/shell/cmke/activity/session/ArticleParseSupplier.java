/*
 * Supplier that turns a JSON reply string into an AppsArticle with AppsArticle.toAppsArticle, for
 * the article operation callback that built it.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleParseSupplier implements ResultSupplier {
    private final String json;
    final UserInfoArticleOperationCallback outer;

    ArticleParseSupplier(UserInfoArticleOperationCallback outer, String json) {
        this.outer = outer;
        this.json = json;
    }

    @Override
    public final Object callback(){
        return AppsArticle.toAppsArticle(this.json);
    }
}
