/*
 * Network listener for the step-1 request that sends an SMS code; it keeps the phone number so
 * that an already-registered number can be returned to the caller.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class SendCodeHttpCallback implements HttpRequestListener {
    private final String phone;
    final CMSessionRegisterPhoneStep1Activity activity;

    SendCodeHttpCallback(CMSessionRegisterPhoneStep1Activity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void httpRequestDidFail(HttpRequester requester, String requestName,
                                   String key) {
        // On failure no result callback runs, so loading is stopped here along with the network
        // message.
        activity.stopLoading2();
        ToastHelper.showMessage(
                activity,
                "操作失败，请检查网络");
    }

    @Override
    public void httpRequestDidFinish(HttpRequester requester, String requestName,
                                     String response, String key) {
        // The response is unwrapped first, then parsed off the calling thread, and
        // PhoneStep1SendCodeResultCallback acts on the result.
        String result = AppUtils.removeFunctionWrapper(response, "null");
        AsyncTaskRunner.runAsync(new SendCodeParseTask(this, result), new PhoneStep1SendCodeResultCallback(this, phone));

    }

}
