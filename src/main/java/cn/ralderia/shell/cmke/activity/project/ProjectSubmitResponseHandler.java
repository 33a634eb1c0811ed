/*
 * Listens for the project submit request of CMProjectAddStep2Activity. On failure it stops the
 * loading indicator and shows a network toast, worded for saving or publishing according to the
 * activity's editing flag. On success it strips the function wrapper from the response and runs
 * ProjectSubmitResponseParser in the background. The parsed article then goes to
 * ProjectSubmitResultCallback, which reports the outcome and ends the loading state.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class ProjectSubmitResponseHandler implements HttpRequestListener {
    final CMProjectAddStep2Activity activity;

    ProjectSubmitResponseHandler(final CMProjectAddStep2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void httpRequestDidFail(final HttpRequester requester, final String requestName,
            final String key) {
        activity.stopLoading2();
        ToastHelper.showMessage(activity, activity.editing ? "保存失败，请检查网络" : "发布失败，请检查网络");
    }

    @Override
    public final void httpRequestDidFinish(final HttpRequester requester, final String requestName,
            final String response, final String key) {
        final String json = AppUtils.removeFunctionWrapper(response, "null");
        AsyncTaskRunner.runAsync(new ProjectSubmitResponseParser(this, json),
                new ProjectSubmitResultCallback(this));
    }
}
