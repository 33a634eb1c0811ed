/*
 * ResultSupplier that reads cached JSON for the URL from AppsCacheManager.getCachedJson. It does
 * so only while origin.detailArticle is null; otherwise it returns an empty string, and no cache
 * lookup happens.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class OriginContentLoader implements ResultSupplier {
    final CMResourceDetailActivityV36Origin origin;
    private final String url;

    OriginContentLoader(CMResourceDetailActivityV36Origin origin, String url) {
        this.origin = origin;
        this.url = url;
    }

    @Override
    public final Object callback() {
        String json = "";
        if (origin.detailArticle == null) {
            AppsCacheManager.getInstance();
            json = AppsCacheManager.getCachedJson(origin, this.url, "");
        }
        return json;
    }
}
