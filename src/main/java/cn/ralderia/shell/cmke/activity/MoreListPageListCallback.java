/*
 * Supplier that parses one more-list JSON string with AppsArticle.toPageList and returns the
 * parsed result.
 */
package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class MoreListPageListCallback implements ResultSupplier {
    final CMMoreListActivity activity;
    private final String json_str;

    MoreListPageListCallback(CMMoreListActivity activity, String json_str) {
        this.activity = activity;
        this.json_str = json_str;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toPageList(this.json_str);
    }
}
