/*
 * HTTP listener for the activity article submit. On failure it stops loading and toasts a network
 * error. On success it unwraps the body, parses it in the background with SessionSaveSupplier, and
 * lets SessionSaveConsumer check the status.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class SessionSaveHttpCallback implements HttpRequestListener {
    final CMSessionActivityEditingActivity activity;

    SessionSaveHttpCallback(CMSessionActivityEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key){
        this.activity.stopLoading2();
        String message = "保存失败，请检查网络";
        // A null article marks a new post, so the wording switches from saving to publishing.
        if (this.activity.article == null) {
            message = "发布失败，请检查网络";
        }
        ToastHelper.showMessage(this.activity, message);
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key){
        String json = AppUtils.removeFunctionWrapper(response, "null");
        AsyncTaskRunner.runAsync(new SessionSaveSupplier(this, json), new SessionSaveConsumer(this));
    }
}
