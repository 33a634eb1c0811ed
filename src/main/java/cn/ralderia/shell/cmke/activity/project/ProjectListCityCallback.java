/*
 * Supplies cached JSON for a URL from AppsCacheManager as a background result.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class ProjectListCityCallback implements ResultSupplier {
    final CMProjectListActivity activity;
    private final String url;

    ProjectListCityCallback(CMProjectListActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final Object callback() {
        // The cache is read only when projectList holds at most one entry; otherwise the empty
        // string comes back.
        return this.activity.projectList.size() <= 1 ? AppsCacheManager.getInstance().getCachedJson(this.activity, this.url, "") : "";
    }
}
