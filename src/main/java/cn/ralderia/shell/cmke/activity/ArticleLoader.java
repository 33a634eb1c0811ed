/*
 * Background work item for the comment submit flow. It holds the response JSON and, when run,
 * returns the result of AppsArticle.toAppsArticle on that JSON as a plain Object.
 */
package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleLoader implements ResultSupplier {
    
    private final String articleJson;
    
    final CommentSubmitListener parent;
    
    ArticleLoader(CommentSubmitListener parent, String articleJson) {
        this.parent = parent;
        this.articleJson = articleJson;
    }

    @Override
    public Object callback() {
        return AppsArticle.toAppsArticle(articleJson);
    }
}
