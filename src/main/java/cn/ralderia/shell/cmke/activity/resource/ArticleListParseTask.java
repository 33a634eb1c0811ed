/*
 * A supplier that converts the stored JSON text with AppsArticle.toPageList and returns whatever
 * that call yields.
 */
package cn.ralderia.shell.cmke.activity.resource;

import java.util.Map;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleListParseTask implements ResultSupplier {

    final CMResourceDetailActivityV32 activity;
    private final String json;

    ArticleListParseTask(CMResourceDetailActivityV32 activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toPageList(json);
    }
}
