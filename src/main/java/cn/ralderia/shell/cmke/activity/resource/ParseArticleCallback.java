/*
 * Background step for a school submission: callback() parses the stored response JSON into a
 * single AppsArticle. SchoolInputHttpCallback pairs it with SchoolInputResultCallback in
 * AsyncTaskRunner.runAsync.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ParseArticleCallback implements ResultSupplier {
    private final String json;
    final SchoolInputHttpCallback parent;

    ParseArticleCallback(SchoolInputHttpCallback parent, String json) {
        this.parent = parent;
        this.json = json;
    }

    @Override
    public Object callback() {
        return AppsArticle.toAppsArticle(this.json);
    }
}
