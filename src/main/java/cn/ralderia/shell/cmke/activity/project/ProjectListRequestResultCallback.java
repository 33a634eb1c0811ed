/*
 * Receives the network reply for a project list page. Failure restores the list view, updates its
 * last-page state and either shows a network error or hides noDataView. Success unwraps the body,
 * hands it to the activity and records the fetch time.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.TimeUtils;

import java.util.Date;

final class ProjectListRequestResultCallback implements HttpRequestListener {
    final ProjectListLoadCallback loadCallback;
    private final boolean refresh;
    private final int page;

    ProjectListRequestResultCallback(ProjectListLoadCallback loadCallback, boolean refresh, int page) {
        this.loadCallback = loadCallback;
        this.refresh = refresh;
        this.page = page;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        this.loadCallback.activity.projectListView.restoreAfterAction();
        this.loadCallback.activity.projectListView.setLastPage(this.loadCallback.activity.isLastPage());
        // The error view appears only when the list is empty; with rows present they stay and
        // noDataView hides.
        if (this.loadCallback.activity.projectList.size() == 0) {
            this.loadCallback.activity.noDataView.showNetworkError();
        } else {
            this.loadCallback.activity.noDataView.hide();
        }
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        String json = AppUtils.removeFunctionWrapper(response, "null");
        // true as the last argument marks the network path; refresh and page come from
        // ProjectListLoadCallback.
        this.loadCallback.activity.onProjectPageLoaded(this.refresh, requester.requestUrl, json, this.page, true);
        // Saved under CMMainProjectActivityTime, the key ProjectListLoadCallback checks with
        // isTimestampValid; written only after success, so a failure keeps the earlier time.
        PrefsUtil.putPref(this.loadCallback.activity.getApplicationContext(), "CMMainProjectActivityTime", TimeUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm"), 5);
    }
}
