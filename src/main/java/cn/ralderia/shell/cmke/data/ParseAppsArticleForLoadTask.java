/*
 * Background work unit for ArticleLoadCallback. It holds the unwrapped JSON and, when
 * AsyncTaskRunner calls it, returns the AppsArticle parsed from it as the result for
 * LoadCompleteCallback.
 */
package cn.ralderia.shell.cmke.data;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ParseAppsArticleForLoadTask implements ResultSupplier {
    final ArticleLoadCallback owner;
    private final String json;

    ParseAppsArticleForLoadTask(ArticleLoadCallback outer, String json){
        this.owner = outer;
        this.json = json;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toAppsArticle(json);
    }
}
