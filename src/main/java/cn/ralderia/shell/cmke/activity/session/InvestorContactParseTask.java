/*
 * Turns the unwrapped investor response JSON into an AppsArticle, paired with
 * InvestorContactResultCallback in the same runAsync call, and reads only its json field.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class InvestorContactParseTask implements ResultSupplier {
    final InvestorContactHttpListener parent;
    private final String json;
    InvestorContactParseTask(InvestorContactHttpListener parent, String json) {
        this.parent = parent;
        this.json = json;
    }
    @Override
    public Object callback() { return AppsArticle.toAppsArticle(json); }
}
