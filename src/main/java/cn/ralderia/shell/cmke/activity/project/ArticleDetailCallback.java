/*
 * Parses the JSON string given at construction into an AppsArticle through
 * AppsArticle.toAppsArticle when callback runs, returning it as the supplied result; the listener
 * passed in is only stored in a field.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleDetailCallback implements ResultSupplier {
    final AddCommentRequestListener listener;
    private final String json;

    ArticleDetailCallback(AddCommentRequestListener listener, String json) {
        this.listener = listener;
        this.json = json;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toAppsArticle(this.json);
    }
}
