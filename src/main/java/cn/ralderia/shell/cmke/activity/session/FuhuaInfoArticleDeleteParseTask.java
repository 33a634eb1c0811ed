/*
 * Background parse step for the tag-delete reply. It turns the unwrapped JSON into an AppsArticle
 * for FuhuaInfoArticleDeleteCallback.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class FuhuaInfoArticleDeleteParseTask implements ResultSupplier {
    final ArticleDeleteRequestListener parent;

    private final String jsonvar;

    FuhuaInfoArticleDeleteParseTask(ArticleDeleteRequestListener parent, String jsonvar) {
        this.parent = parent;
        this.jsonvar = jsonvar;
    }

    @Override
    public Object callback() {
        return AppsArticle.toAppsArticle(jsonvar);
    }


}
