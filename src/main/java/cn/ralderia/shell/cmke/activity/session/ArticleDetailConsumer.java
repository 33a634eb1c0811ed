/*
 * Takes a result map and, when its "article" entry is non-null, passes that AppsArticle to the
 * session-edit activity's showArticle.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.Map;

final class ArticleDetailConsumer implements ResultCallback {
    private final boolean isEdit;
    final SessionEditCallback outer;

    ArticleDetailConsumer(SessionEditCallback outer, boolean isEdit) {
        this.outer = outer;
        this.isEdit = isEdit;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void callback(Object result){
        if (result != null) {
            try {
                // The unchecked cast assumes a map, and a ClassCastException is caught and only
                // printed.
                Map<String, Object> data = (Map<String, Object>) result;
                if (data.get("article") != null) {
                    AppsArticle article = (AppsArticle) data.get("article");
                    this.outer.activity.showArticle(article);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Loading stops only in edit mode, and it stops even when the result was null or failed to
        // cast.
        if (this.isEdit) {
            this.outer.activity.stopLoading2();
        }
    }
}
