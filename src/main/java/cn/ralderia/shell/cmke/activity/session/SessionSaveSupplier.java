/*
 * Parses the unwrapped submit response into an AppsArticle whose status SessionSaveConsumer
 * checks.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class SessionSaveSupplier implements ResultSupplier {
    private final String json;
    final SessionSaveHttpCallback outer;

    SessionSaveSupplier(SessionSaveHttpCallback outer, String json) {
        this.outer = outer;
        this.json = json;
    }

    @Override
    public final Object callback(){
        return AppsArticle.toAppsArticle(this.json);
    }
}
