/*
 * Turns the response text captured at construction into an AppsArticle through
 * AppsArticle.toAppsArticle when the async runner asks this supplier for its result.
 */
package cn.ralderia.shell.cmke.activity.tie;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleParser implements ResultSupplier {

    final FindProjectHttpListener owner;
    private final String articleJson;

    ArticleParser(FindProjectHttpListener listener, String articleJson) {
        owner = listener;
        this.articleJson = articleJson;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toAppsArticle(articleJson);
    }
}
