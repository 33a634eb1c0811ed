/*
 * Supplies the parsed AppsArticle for an article operation response to AsyncTaskRunner, which
 * passes it to InvestorInfoArticleDeleteCallback; the status field decides the outcome.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * 文章操作-解析回调
 */
final class ArticleParseCallback implements ResultSupplier {
    private final String json;
    
    final ArticleOperationCallback articleOperationCallback;
    
    ArticleParseCallback(ArticleOperationCallback callback, String json) {
        articleOperationCallback = callback;
        this.json = json;
    }
    
    @Override
    public Object callback() {
        return AppsArticle.toAppsArticle(json);
    }
}
