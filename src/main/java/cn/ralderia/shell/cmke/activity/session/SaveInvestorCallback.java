/*
 * Listens for the investor save request. On success it strips the function wrapper from the
 * response and hands the request URL and JSON to the activity's runBackgroundTask together with
 * the showLoading flag. On failure it stops the loading indicator only when showLoading is true.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class SaveInvestorCallback implements HttpRequestListener {
    final CMSessionUserInfoEditing4InvestorActivity activity;
    private final boolean showLoading;

    SaveInvestorCallback(CMSessionUserInfoEditing4InvestorActivity activity, boolean showLoading) {
        this.activity = activity;
        this.showLoading = showLoading;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        // Failure shows no message either way. The indicator is stopped only when showLoading is
        // true, and otherwise nothing happens.
        if (this.showLoading) {
            this.activity.stopLoading2();
        }
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        final String json = AppUtils.removeFunctionWrapper(response, "null");
        this.activity.runBackgroundTask(this.showLoading, requester.requestUrl, json);
    }
}
