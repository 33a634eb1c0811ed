/*
 * A supplier that converts the tag-creation reply JSON into an AppsArticle with
 * AppsArticle.toAppsArticle, for TagCreateResultHandler to check.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class TagArticleParseTask implements ResultSupplier {

    final TagCreateRequestHandler parent;
    private final String json;

    TagArticleParseTask(TagCreateRequestHandler parent, String json) {
        this.parent = parent;
        this.json = json;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toAppsArticle(json);
    }
}
