/*
 * Receives the HTTP outcome of requesting a recovery code. On failure it stops loading and shows a
 * network retry toast. On success it unwraps the response and runs ForgetPasswordStep1ParseTask
 * through AsyncTaskRunner with ForgetPasswordStep1ResultCallback, which gets the phone captured at
 * construction.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class ForgetPasswordStep1HttpHandler implements HttpRequestListener {
    private final String phone;
    final CMSessionForgetPasswordStep1Activity activity;

    ForgetPasswordStep1HttpHandler(CMSessionForgetPasswordStep1Activity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        this.activity.stopLoading2();
        ToastHelper.showMessage(this.activity, "网络问题,请重试");
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        String json = AppUtils.removeFunctionWrapper(response, "null");
        AsyncTaskRunner.runAsync(new ForgetPasswordStep1ParseTask(this, json), new ForgetPasswordStep1ResultCallback(this, this.phone));
    }
}
