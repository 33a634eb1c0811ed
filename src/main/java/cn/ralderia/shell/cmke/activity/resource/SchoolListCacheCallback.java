/*
 * Background step that reads cached school-list JSON for schoolName from AppsCacheManager, but
 * only while filteredSchools is empty. When the list already has entries, it returns an empty
 * string instead of reading the cache.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class SchoolListCacheCallback implements ResultSupplier {
    private final String schoolName;
    final CMResourceSchoolListActivity activity;

    SchoolListCacheCallback(CMResourceSchoolListActivity activity, String schoolName) {
        this.activity = activity;
        this.schoolName = schoolName;
    }

    @Override
    public Object callback() {
        String json = "";
        if (this.activity.filteredSchools.size() == 0) {
            json = AppsCacheManager.getInstance().getCachedJson(this.activity, this.schoolName, "");
        }
        return json;
    }
}
