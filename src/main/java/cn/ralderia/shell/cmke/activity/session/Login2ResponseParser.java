/*
 * Holds the unwrapped login response text so the background runner can parse it into an
 * AppsArticle; each callback call parses the stored JSON anew.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

@SuppressWarnings("unused")
final class Login2ResponseParser implements ResultSupplier {
    final Login2HttpCallback parent;
    private final String articleJson;

    Login2ResponseParser(final Login2HttpCallback parent, final String articleJson) {
        this.parent = parent;
        this.articleJson = articleJson;
    }

    @Override
    public Object callback() {
        return AppsArticle.toAppsArticle(articleJson);
    }

}
