/*
 * Holds one response JSON string so a background task can turn it into an AppsArticle; each
 * callback call parses the stored text again through AppsArticle.toAppsArticle and returns that
 * object.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

@SuppressWarnings("unused")
final class ArticleParser implements ResultSupplier {
    final ForgetPasswordStep2HttpHandler parent;
    private final String articleJson;

    ArticleParser(final ForgetPasswordStep2HttpHandler parent, final String articleJson) {
        this.parent = parent;
        this.articleJson = articleJson;
    }

    @Override
    public Object callback() {
        return AppsArticle.toAppsArticle(articleJson);
    }
}
