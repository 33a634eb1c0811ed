/*
 * ResultSupplier built by TagCreateRequestListener. It parses the tag-creation response JSON into
 * an AppsArticle whose status TagCreateResultCallback branches on.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class TagCreateArticleParser implements ResultSupplier {
    final TagCreateRequestListener owner;
    private final String json;

    TagCreateArticleParser(TagCreateRequestListener owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toAppsArticle(json);
    }
}
