/*
 * Wraps AppsArticle.toPageList on the stored JSON as a ResultSupplier for CMDynamicActivity; the
 * activity reference is kept but the parsing does not use it.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class LoadArticlePageTask implements ResultSupplier {
    final CMDynamicActivity activity;
    private final String json;

    LoadArticlePageTask(CMDynamicActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public Object callback() {
        return AppsArticle.toPageList(json);
    }
}
