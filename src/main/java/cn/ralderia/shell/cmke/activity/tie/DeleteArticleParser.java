/*
 * Supplies the delete reply, parsed into an AppsArticle through AppsArticle.toAppsArticle, when
 * the async runner asks for its result; ArticleDeleteCallback receives that value.
 */
package cn.ralderia.shell.cmke.activity.tie;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class DeleteArticleParser implements ResultSupplier {

    final DeleteArticleHttpListener owner;
    private final String articleJson;

    DeleteArticleParser(DeleteArticleHttpListener listener, String articleJson) {
        owner = listener;
        this.articleJson = articleJson;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toAppsArticle(articleJson);
    }
}
