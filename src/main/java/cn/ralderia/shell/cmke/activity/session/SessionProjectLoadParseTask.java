/*
 * Background work item for the project-load reply: callback() turns the unwrapped JSON text into
 * an AppsArticle for the refresh callback.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class SessionProjectLoadParseTask implements ResultSupplier {
    final SessionProjectLoadResponseListener owner;
    private final String json;

    SessionProjectLoadParseTask(SessionProjectLoadResponseListener owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    public final Object callback() {
        return AppsArticle.toAppsArticle(this.json);
    }
}
