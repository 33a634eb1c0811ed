/*
 * ResultSupplier that parses one AppsArticle from the unwrapped reply JSON for
 * ArticleLoadListener; ArticleLoadCallback receives the parsed article.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ParseArticleLoadTask implements ResultSupplier {
    final ArticleLoadListener owner;
    private final String json;

    ParseArticleLoadTask(ArticleLoadListener owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public Object callback() {
        return AppsArticle.toAppsArticle(json);
    }
}
