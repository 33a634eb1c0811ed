/*
 * Background supplier that parses one article JSON string with AppsArticle.toAppsArticle;
 * CollectRequestListener passes its result on to CollectResultCallback.
 */
package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleParseCallback implements ResultSupplier {
    final CollectRequestListener owner;
    private final String articleJson;

    ArticleParseCallback(CollectRequestListener owner,
            String articleJson) {
        this.owner = owner;
        this.articleJson = articleJson;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toAppsArticle(articleJson);
    }
}
