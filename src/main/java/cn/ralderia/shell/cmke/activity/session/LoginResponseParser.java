/*
 * Holds the unwrapped login response text so the background runner can parse it into an
 * AppsArticle; each callback call parses the stored JSON anew.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

@SuppressWarnings("unused")
final class LoginResponseParser implements ResultSupplier {
    final LoginHttpCallback parent;
    private final String articleJson;

    LoginResponseParser(final LoginHttpCallback parent, final String articleJson) {
        this.parent = parent;
        this.articleJson = articleJson;
    }

    @Override
    public Object callback() {
        return AppsArticle.toAppsArticle(articleJson);
    }

}
