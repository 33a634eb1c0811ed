/*
 * Parse step of the send-code request: turns the unwrapped response into an AppsArticle whose
 * status PhoneStep1SendCodeResultCallback reads.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class SendCodeParseTask implements ResultSupplier {
    private final String json;
    final SendCodeHttpCallback owner;

    SendCodeParseTask(SendCodeHttpCallback owner, String result) {
        this.owner = owner;
        this.json = result;
    }

    @Override
    public Object callback() {
        return AppsArticle.toAppsArticle(json);
    }

}
