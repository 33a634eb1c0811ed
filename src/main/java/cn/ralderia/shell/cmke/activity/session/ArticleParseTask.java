/*
 * Converts one JSON string into an AppsArticle through AppsArticle.toAppsArticle;
 * DynamicPublishHandler runs it as the parse step for a publish response, and
 * PublishResultCallback reads the article it returns.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleParseTask implements ResultSupplier {
    private final String json;
    final DynamicPublishHandler parent;

    ArticleParseTask(DynamicPublishHandler parent, String json) {
        this.parent = parent;
        this.json = json;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toAppsArticle(this.json);
    }
}
