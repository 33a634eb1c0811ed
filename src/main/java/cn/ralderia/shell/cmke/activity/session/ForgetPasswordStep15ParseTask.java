/*
 * Converts the unwrapped code-submission response into an AppsArticle through
 * AppsArticle.toAppsArticle, for ForgetPasswordStep15ResultCallback to read its status.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ForgetPasswordStep15ParseTask implements ResultSupplier {
    private final String json;
    final ForgetPasswordStep15HttpHandler parent;

    ForgetPasswordStep15ParseTask(ForgetPasswordStep15HttpHandler parent, String json) {
        this.parent = parent;
        this.json = json;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toAppsArticle(this.json);
    }
}
