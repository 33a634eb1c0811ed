/*
 * ResultSupplier for the V36 origin screen that returns AppsArticle.toPageList applied to the
 * stored JSON. The origin reference is kept, but only the JSON feeds the result.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class OriginPageListLoader implements ResultSupplier {
    final CMResourceDetailActivityV36Origin origin;
    private final String json;

    OriginPageListLoader(CMResourceDetailActivityV36Origin origin, String json) {
        this.origin = origin;
        this.json = json;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toPageList(json);
    }
}
