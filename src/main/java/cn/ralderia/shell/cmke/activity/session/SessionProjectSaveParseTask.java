/*
 * Background work item for the project save/publish reply: callback() turns the unwrapped JSON
 * text into an AppsArticle for SessionProjectSaveResultCallback.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class SessionProjectSaveParseTask implements ResultSupplier {
    final SessionProjectSaveResponseListener owner;
    private final String json;

    SessionProjectSaveParseTask(SessionProjectSaveResponseListener owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    public final Object callback() {
        return AppsArticle.toAppsArticle(this.json);
    }
}
