/*
 * Receives the outcome of the investor contact submit request. A failure shows a network failure
 * toast and stops the loading indicator. A finished request has its function wrapper stripped, and
 * the JSON goes to an InvestorContactParseTask through AsyncTaskRunner.
 * InvestorContactResultCallback reports the result and stops loading.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class InvestorContactHttpListener implements HttpRequestListener {
    final CMSessionUserCenterSettingContactInvestorActivity activity;
    InvestorContactHttpListener(CMSessionUserCenterSettingContactInvestorActivity caller) { this.activity = caller; }
    @Override
    public void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        ToastHelper.showMessage(activity, "提交失败，请检查网络");
        activity.stopLoading2();
    }
    @Override
    public void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        final String unwrapped = AppUtils.removeFunctionWrapper(response, "null");
        AsyncTaskRunner.runAsync(new InvestorContactParseTask(this, unwrapped), new InvestorContactResultCallback(this));
    }
}
