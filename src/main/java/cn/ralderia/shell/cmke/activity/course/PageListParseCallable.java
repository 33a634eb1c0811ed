/*
 * Holds a JSON string and, when callback() runs, returns whatever AppsArticle.toPageList produces
 * from it, typed as Object for the ResultSupplier contract.
 */
package cn.ralderia.shell.cmke.activity.course;

import cn.ralderia.shell.cmke.vo.AppsArticle;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class PageListParseCallable implements ResultSupplier {
    private final String json;
    final CMCourseListActivity activity;

    PageListParseCallable(CMCourseListActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toPageList(this.json);
    }
}
