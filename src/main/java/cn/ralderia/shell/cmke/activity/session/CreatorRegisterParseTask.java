/*
 * Parse step of creator registration: turns the unwrapped response into an AppsArticle for
 * CreatorRegisterResultCallback, which shows a null result as a failure.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class CreatorRegisterParseTask implements ResultSupplier {
    private final String json;
    final CreatorRegisterHttpCallback owner;

    CreatorRegisterParseTask(CreatorRegisterHttpCallback owner, String result) {
        this.owner = owner;
        this.json = result;
    }

    @Override
    public Object callback() {
        return AppsArticle.toAppsArticle(json);
    }
}
