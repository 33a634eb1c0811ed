/*
 * Supplier half of the pair that InfoManageHttpListener passes to AsyncTaskRunner.runAsync. It
 * holds the already unwrapped response text and hands back whatever AppsArticle.toAppsArticle
 * returns.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * Turns the unwrapped response into an AppsArticle for InfoManageArticleResultCallback.
 */
final class InfoManageArticleParseTask implements ResultSupplier {
    private final String json;
    final InfoManageHttpListener owner;

    InfoManageArticleParseTask(InfoManageHttpListener httpListener, String json) {
        this.owner = httpListener;
        this.json = json;
    }

    /**
     * The object returned here is what InfoManageArticleResultCallback receives, and that callback
     * checks it for null.
     */
    public final Object callback() {
        return AppsArticle.toAppsArticle(this.json);
    }
}
