/*
 * Background work item for the phone-login reply: callback() turns the unwrapped JSON text into an
 * AppsArticle for SessionPhoneLoginResultCallback.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class SessionPhoneLoginParseTask implements ResultSupplier {
    final SessionPhoneLoginResponseListener owner;
    private final String json;

    SessionPhoneLoginParseTask(SessionPhoneLoginResponseListener owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    public final Object callback() {
        return AppsArticle.toAppsArticle(this.json);
    }
}
