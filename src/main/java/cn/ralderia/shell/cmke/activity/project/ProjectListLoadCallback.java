/*
 * Receives a cached list page and decides whether to fetch from the network. Non-empty cached JSON
 * is shown first. The network request is skipped only when the list holds more than one entry, the
 * saved timestamp is valid and columns are not loaded.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.Map;

final class ProjectListLoadCallback implements ResultCallback {
    final CMProjectListActivity activity;
    private final String url;
    private final int page;
    private final Map params;
    private final boolean refresh;

    ProjectListLoadCallback(CMProjectListActivity activity, String url, int page, Map params, boolean refresh) {
        this.activity = activity;
        this.url = url;
        this.page = page;
        this.params = params;
        this.refresh = refresh;
    }

    @Override
    public final void callback(Object result) {
        if (result != null) {
            String cachedJson;
            // A null or empty cached string shows nothing, leaving the list as it was.
            if (!AppUtils.isNullOrEmpty(cachedJson = (String) result)) {
                // Shown with refresh true and false as the last argument, where the network path
                // passes true.
                this.activity.onProjectPageLoaded(true, this.url, cachedJson, this.page, false);
            }
        }

        if (this.activity.projectList.size() > 1 && this.activity.isTimestampValid("CMMainProjectActivityTime") && !this.activity.columnsLoaded) {
            this.activity.dismissLoadingDialog();
            this.activity.projectListView.restoreAfterAction();
        } else {
            this.activity.dismissLoadingDialog();
            // The loading dialog closes before the request starts;
            // ProjectListRequestResultCallback receives the reply with this callback, refresh and
            // page.
            this.activity.projectRequest.postForm(new ProjectListRequestResultCallback(this, this.refresh, this.page), "visitor/cms/project/list.htm", this.params, "visitor/cms/project/list.htm");
        }

    }
}
