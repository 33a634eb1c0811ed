/*
 * Handles the HTTP result of a submit request from the detail screen. On failure it stops loading
 * and shows a network error message. On success it unwraps the response, parses it in the
 * background with FileDetailParseTask, and lets FileDetailSubmitCallback report the outcome.
 */
package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class FileDetailRequestListener implements HttpRequestListener {
    final CMFileDetailActivity activity;

    FileDetailRequestListener(CMFileDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        this.activity.stopLoading2();
        ToastHelper.showMessage(this.activity, "操作失败，请检查网络");
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        response = AppUtils.removeFunctionWrapper(response, "null");
        // Loading is not stopped here; FileDetailSubmitCallback stops it first thing.
        AsyncTaskRunner.runAsync(new FileDetailParseTask(this, response), new FileDetailSubmitCallback(this));
    }
}
