/*
 * Same flow for the Fuhua registration screen: a failed request stops loading and shows a network
 * error, while a finished one is unwrapped, parsed by FuhuaRegisterParseTask and applied by
 * FuhuaRegisterCallback with the phone number.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class FuhuaRegisterHttpCallback implements HttpRequestListener {
    final CMSessionRegisterPhoneStep3ForFuhuaActivity activity;
    private final String phone;

    FuhuaRegisterHttpCallback(CMSessionRegisterPhoneStep3ForFuhuaActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void httpRequestDidFail(HttpRequester requester, String requestName,
                                   String key) {
        // Nothing else stops loading after a failed request, so it happens here.
        activity.stopLoading2();
        ToastHelper.showMessage(
                activity,
                "注册失败，请检查网络");
    }

    @Override
    public void httpRequestDidFinish(HttpRequester requester, String requestName,
                                     String response, String key) {
        String result = AppUtils.removeFunctionWrapper(response, "null");
        AsyncTaskRunner.runAsync(new FuhuaRegisterParseTask(this, result), new FuhuaRegisterCallback(this, phone));
    }
}
