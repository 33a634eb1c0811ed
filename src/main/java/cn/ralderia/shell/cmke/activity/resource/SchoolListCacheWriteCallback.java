/*
 * Background step that calls AppsCacheManager.saveCacheArticle for the parent's activity with the
 * keyword, area and page given at construction, and an empty string in the second slot. It returns
 * null, so only its side effect counts; SchoolListDataCallback starts it only on a refresh.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class SchoolListCacheWriteCallback implements ResultSupplier {
    private final String area;
    private final String keyword;
    private final int page;
    final SchoolListDataCallback parent;

    SchoolListCacheWriteCallback(SchoolListDataCallback parent, String keyword, String area, int page) {
        this.parent = parent;
        this.keyword = keyword;
        this.area = area;
        this.page = page;
    }

    @Override
    public Object callback() {
        AppsCacheManager.getInstance().saveCacheArticle(this.parent.activity, this.keyword, "", this.area, this.page);
        return null;
    }
}
