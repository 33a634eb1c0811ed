/*
 * Supplier that converts its JSON string into a page list with AppsArticle.toPageList when asked
 * for a result, returning it as a plain Object.
 */
package cn.ralderia.shell.cmke.data;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class PageListLoader implements ResultSupplier {
    final LoadPageListCallback owner;
    private final String json;

    PageListLoader(LoadPageListCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toPageList(this.json);
    }

}
