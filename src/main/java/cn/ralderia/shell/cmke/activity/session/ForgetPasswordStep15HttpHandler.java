/*
 * Receives the HTTP outcome of submitting the recovery code. On failure it stops the activity's
 * loading and shows a network retry toast. On success it unwraps the response with
 * AppUtils.removeFunctionWrapper and passes it to AsyncTaskRunner, with
 * ForgetPasswordStep15ParseTask as the parser and ForgetPasswordStep15ResultCallback as the
 * consumer, which stops loading itself.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class ForgetPasswordStep15HttpHandler implements HttpRequestListener {
    final CMSessionForgetPasswordStep15Activity activity;

    ForgetPasswordStep15HttpHandler(CMSessionForgetPasswordStep15Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        this.activity.stopLoading2();
        ToastHelper.showMessage(this.activity, "网络问题,请重试");
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        String json = AppUtils.removeFunctionWrapper(response, "null");
        AsyncTaskRunner.runAsync(new ForgetPasswordStep15ParseTask(this, json), new ForgetPasswordStep15ResultCallback(this));
    }
}
