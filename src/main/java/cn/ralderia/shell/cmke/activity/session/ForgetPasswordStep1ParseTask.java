/*
 * Converts the unwrapped code-sending response into an AppsArticle through
 * AppsArticle.toAppsArticle, for ForgetPasswordStep1ResultCallback to read its status.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ForgetPasswordStep1ParseTask implements ResultSupplier {
    private final String json;
    final ForgetPasswordStep1HttpHandler parent;

    ForgetPasswordStep1ParseTask(ForgetPasswordStep1HttpHandler parent, String json) {
        this.parent = parent;
        this.json = json;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toAppsArticle(this.json);
    }
}
