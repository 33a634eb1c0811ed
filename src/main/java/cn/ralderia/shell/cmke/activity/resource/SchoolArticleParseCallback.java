/*
 * Background step for the school list: callback() turns the stored JSON into a collection through
 * AppsArticle.toArray and returns it as the result.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class SchoolArticleParseCallback implements ResultSupplier {
    private final String json;
    final CMResourceSchoolListActivity activity;

    SchoolArticleParseCallback(CMResourceSchoolListActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public Object callback() {
        return AppsArticle.toArray(this.json);
    }
}
