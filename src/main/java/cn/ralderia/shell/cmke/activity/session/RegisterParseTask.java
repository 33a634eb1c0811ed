/*
 * Parse step of phone registration: converts the unwrapped response into an AppsArticle for
 * PhoneStep3RegisterResultCallback, which treats a null result as failure.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class RegisterParseTask implements ResultSupplier {
    private final String json;
    final RegisterHttpCallback owner;

    RegisterParseTask(RegisterHttpCallback owner, String result) {
        this.owner = owner;
        this.json = result;
    }

    @Override
    public Object callback() {
        return AppsArticle.toAppsArticle(json);
    }
}
