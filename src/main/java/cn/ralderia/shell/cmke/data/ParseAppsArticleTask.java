/*
 * Background work unit for RetryFetchCallback that turns the unwrapped reply into an AppsArticle.
 * Its return value is what RetryCheckCallback inspects.
 */
package cn.ralderia.shell.cmke.data;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ParseAppsArticleTask implements ResultSupplier {
    final RetryFetchCallback owner;
    private final String json;

    ParseAppsArticleTask(RetryFetchCallback outer, String json){
        this.owner = outer;
        this.json = json;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toAppsArticle(json);
    }
}
