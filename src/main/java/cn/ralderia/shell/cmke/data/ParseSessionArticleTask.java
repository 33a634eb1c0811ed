/*
 * Holds a JSON string and, when its callback runs, returns the AppsArticle parsed from it;
 * callback does not use the ArticleManager reference.
 */
package cn.ralderia.shell.cmke.data;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ParseSessionArticleTask implements ResultSupplier {
    final ArticleManager owner;
    private final String json;

    ParseSessionArticleTask(ArticleManager outer, String json){
        this.owner = outer;
        this.json = json;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toAppsArticle(json);
    }
}
