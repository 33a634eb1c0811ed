/*
 * Handles the HTTP reply to a phone-login request. On failure, it stops the activity's loading
 * indicator and shows a network-failure toast. On success, it passes the response through
 * AppUtils.removeFunctionWrapper and then hands it to AsyncTaskRunner.runAsync. That call pairs a
 * SessionPhoneLoginParseTask with a SessionPhoneLoginResultCallback. The phone and password travel
 * to the callback so it can store them after a successful login. On this path, the loading
 * indicator is stopped by the callback, not here.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class SessionPhoneLoginResponseListener implements HttpRequestListener {
    final CMSessionPhoneLoginActivity activity;
    private final String password;
    private final String phone;

    SessionPhoneLoginResponseListener(CMSessionPhoneLoginActivity activity, String phone, String password) {
        this.activity = activity;
        this.phone = phone;
        this.password = password;
    }

    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        this.activity.stopLoading2();
        ToastHelper.showMessage(this.activity, "登录失败，请检查网络");

    }

    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        response = AppUtils.removeFunctionWrapper(response, "null");

        // Parse in the background, then handle the result
        ResultSupplier r = new SessionPhoneLoginParseTask(this, response);
        ResultCallback callback = new SessionPhoneLoginResultCallback(this, this.phone, this.password);
        AsyncTaskRunner.runAsync(r, callback);
    }
}
