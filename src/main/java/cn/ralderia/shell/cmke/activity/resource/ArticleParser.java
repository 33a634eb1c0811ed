/*
 * ResultSupplier owned by ActivityDetailRequestHandler. Its callback returns
 * AppsArticle.toAppsArticle applied to the stored JSON string.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleParser implements ResultSupplier {
    final ActivityDetailRequestHandler owner;
    private final String json;

    ArticleParser(ActivityDetailRequestHandler owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toAppsArticle(this.json);
    }
}
