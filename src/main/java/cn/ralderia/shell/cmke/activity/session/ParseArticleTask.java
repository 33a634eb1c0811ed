/*
 * Result supplier that returns AppsArticle.toPageList applied to the cleaned project JSON.
 * ProjectLoadListener pairs it with ProjectLoadedCallback, which reads the result as a Map with an
 * "article" entry.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ParseArticleTask implements ResultSupplier {
    private final String json;
    final ProjectLoadListener parent;

    ParseArticleTask(ProjectLoadListener parent,  String json) {
        this.parent = parent;
        this.json = json;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toPageList(this.json);
    }
}
