/*
 * Handles the HTTP reply that loads a project into CMSessionProjectEditingActivity. The
 * constructor sets showLoading to true, so a failure stops the loading indicator without showing a
 * message. On success, the response passes through removeFunctionWrapper and is handed to
 * AsyncTaskRunner.runAsync, which pairs a SessionProjectLoadParseTask with an
 * ArticleRefreshCallback. The callback receives the showLoading flag.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class SessionProjectLoadResponseListener implements HttpRequestListener {
    final CMSessionProjectEditingActivity activity;
    private final boolean showLoading;

    SessionProjectLoadResponseListener(CMSessionProjectEditingActivity activity) {
        this.activity = activity;
        this.showLoading = true;
    }

    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        if (this.showLoading) {
            this.activity.stopLoading2();
        }
    }

    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        response = AppUtils.removeFunctionWrapper(response, "null");

        ResultSupplier r = new SessionProjectLoadParseTask(this, response);
        ResultCallback callback = new ArticleRefreshCallback(this, this.showLoading);
        AsyncTaskRunner.runAsync(r, callback);
    }
}
