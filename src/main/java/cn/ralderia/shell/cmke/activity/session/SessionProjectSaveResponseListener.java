/*
 * Handles the HTTP reply to saving or publishing a project. On failure, it stops loading and shows
 * a network-failure toast whose wording (save or publish) follows the activity's isEditing flag.
 * On success, the response is unwrapped, parsed by SessionProjectSaveParseTask and applied by
 * SessionProjectSaveResultCallback. The callback receives this listener's isSave flag, which is
 * separate from isEditing.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class SessionProjectSaveResponseListener implements HttpRequestListener {
    final CMSessionProjectEditingActivity activity;
    private final boolean isSave;

    SessionProjectSaveResponseListener(CMSessionProjectEditingActivity activity, boolean isSave) {
        this.activity = activity;
        this.isSave = isSave;
    }

    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        this.activity.stopLoading2();
        ToastHelper.showMessage(this.activity, this.activity.isEditing ? "保存失败，请检查网络" : "发布失败，请检查网络");
    }

    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        response = AppUtils.removeFunctionWrapper(response, "null");

        ResultSupplier r = new SessionProjectSaveParseTask(this, response);
        ResultCallback callback = new SessionProjectSaveResultCallback(this, this.isSave);
        AsyncTaskRunner.runAsync(r, callback);
    }
}
