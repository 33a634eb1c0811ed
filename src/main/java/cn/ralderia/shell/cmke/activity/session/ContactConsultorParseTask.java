/*
 * Turns the unwrapped response JSON into an AppsArticle. It is paired with
 * ContactConsultorResultCallback in the same runAsync call, reads only its json field and never
 * touches the UI.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ContactConsultorParseTask implements ResultSupplier {
    final ContactConsultorHttpListener parent;
    private final String json;
    ContactConsultorParseTask(ContactConsultorHttpListener parent, String json) {
        this.parent = parent;
        this.json = json;
    }
    @Override
    public Object callback() { return AppsArticle.toAppsArticle(json); }
}
