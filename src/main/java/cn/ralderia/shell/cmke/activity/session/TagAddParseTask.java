/*
 * Background parse step for the add-tag reply. It produces the AppsArticle whose status and id
 * TagAddResponseCallback reads.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class TagAddParseTask implements ResultSupplier {
    final TagAddRequestListener parent;

    private final String jsonvar;

    TagAddParseTask(TagAddRequestListener parent, String jsonvar) {
        this.parent = parent;
        this.jsonvar = jsonvar;
    }

    @Override
    public Object callback() {
        return AppsArticle.toAppsArticle(jsonvar);
    }


}
