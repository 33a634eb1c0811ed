/*
 * Parses the unwrapped save response into an AppsArticle with toAppsArticle; ArticleSaveConsumer
 * then reads that article's status and id.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleSaveSupplier implements ResultSupplier {
    private final String json;
    final ArticleSaveHttpCallback outer;

    ArticleSaveSupplier(ArticleSaveHttpCallback outer, String json) {
        this.outer = outer;
        this.json = json;
    }

    @Override
    public final Object callback(){
        return AppsArticle.toAppsArticle(this.json);
    }
}
