/*
 * Network listener for the step-3 phone registration request; it carries the phone number that the
 * result step needs for sign-ups begun from the login screen.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class RegisterHttpCallback implements HttpRequestListener {
    private final String phone;
    final CMSessionRegisterPhoneStep3Activity activity;

    RegisterHttpCallback(CMSessionRegisterPhoneStep3Activity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void httpRequestDidFail(HttpRequester requester, String requestName,
                                   String key) {
        // A failed request gets no parse task or result callback, so loading is stopped here
        // before the network message.
        activity.stopLoading2();
        ToastHelper.showMessage(
                activity,
                "注册失败，请检查网络");
    }

    @Override
    public void httpRequestDidFinish(HttpRequester requester, String requestName,
                                     String response, String key) {
        // The response is unwrapped, then parsed off the calling thread, and
        // PhoneStep3RegisterResultCallback applies the result.
        String result = AppUtils.removeFunctionWrapper(response, "null");
        AsyncTaskRunner.runAsync(new RegisterParseTask(this, result),
                new PhoneStep3RegisterResultCallback(this, phone));
    }
}
