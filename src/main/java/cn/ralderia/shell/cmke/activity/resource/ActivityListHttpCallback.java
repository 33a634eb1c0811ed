/*
 * Handles the reply to one page request of an activity list for an ActivityListDataCallback, whose
 * activity holds the list view, the loaded articles and the no-data view. On failure it calls
 * restoreAfterAction on the list view, updates the last-page flag and picks an empty-state view.
 * On success it strips the function wrapper from the response and passes it to the activity's page
 * handler, then stores the current time in a preference.
 */
package cn.ralderia.shell.cmke.activity.resource;

import java.util.Date;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.TimeUtils;

final class ActivityListHttpCallback implements HttpRequestListener {
    private final boolean refresh;
    private final int page;
    final ActivityListDataCallback parent;

    ActivityListHttpCallback(ActivityListDataCallback activityListDataCallback, boolean refresh, int page) {
        this.parent = activityListDataCallback;
        this.refresh = refresh;
        this.page = page;
    }

    @Override
    public void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        this.parent.activity.listView.restoreAfterAction();
        this.parent.activity.listView.setLastPage(this.parent.activity.isLastPage());

        // The network-error view appears only when no articles are loaded at all; when earlier
        // pages are present they stay visible and the error view is hidden.
        if (this.parent.activity.articles.size() == 0) {
            this.parent.activity.noDataView.showNetworkError();
        } else {
            this.parent.activity.noDataView.hide();
        }
    }

    @Override
    public void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        String formatted = AppUtils.removeFunctionWrapper(response, "null");
        this.parent.activity.handlePageResponse(this.refresh, requester.requestUrl, formatted, this.page, true);
        // The time is stored only after the page has been handled, formatted to the minute with no
        // seconds.
        PrefsUtil.putPref(this.parent.activity.getApplicationContext(), "CMMainResourceActivityTime", TimeUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm"), 5);
    }
}
