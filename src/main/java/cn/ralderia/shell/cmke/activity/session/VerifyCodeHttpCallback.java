/*
 * Network listener for the step-1 code verification request; unlike the send-code listener it
 * carries no phone number, since the result step only needs the activity.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class VerifyCodeHttpCallback implements HttpRequestListener {
    final CMSessionRegisterPhoneStep1Activity activity;

    VerifyCodeHttpCallback(CMSessionRegisterPhoneStep1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void httpRequestDidFail(HttpRequester requester, String requestName,
                                   String key) {
        // Failure ends the request without a result callback, so the indicator is stopped here.
        activity.stopLoading2();
        ToastHelper.showMessage(
                activity,
                "操作失败，请检查网络");
    }

    @Override
    public void httpRequestDidFinish(HttpRequester requester, String requestName,
                                     String response, String key) {
        // The response is unwrapped, then parsed off the calling thread, and
        // PhoneStep1VerifyCodeResultCallback handles the result.
        String result = AppUtils.removeFunctionWrapper(response, "null");
        AsyncTaskRunner.runAsync(new VerifyCodeParseTask(this, result), new PhoneStep1VerifyCodeResultCallback(this));

    }

}
