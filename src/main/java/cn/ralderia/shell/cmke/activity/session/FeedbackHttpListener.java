/*
 * Receives the feedback submit response. A failed request stops the loading indicator and then
 * shows a failure toast. A finished request has its function wrapper removed, is parsed by
 * FeedbackParseTask through AsyncTaskRunner, and FeedbackResultCallback reports the outcome.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class FeedbackHttpListener implements HttpRequestListener {
    final CMSessionUserCenterSettingFeedbackActivity activity;
    FeedbackHttpListener(CMSessionUserCenterSettingFeedbackActivity caller) { this.activity = caller; }
    @Override
    public void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        activity.stopLoading2();
        ToastHelper.showMessage(activity, "提交失败");
    }
    @Override
    public void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        String unwrapped = AppUtils.removeFunctionWrapper(response, "null");
        AsyncTaskRunner.runAsync(new FeedbackParseTask(this, unwrapped), new FeedbackResultCallback(this));
    }
}
