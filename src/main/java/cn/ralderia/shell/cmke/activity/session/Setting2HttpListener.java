/*
 * HTTP callback for submitting a setting on the second settings screen. On failure it stops the
 * loading indicator and shows a submit-failed toast. On success it unwraps the response and hands
 * StatusParseTask and SettingStatusCallback to AsyncTaskRunner. It forwards showNotice as the
 * callback's enable flag, and that flag picks the on or off label.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class Setting2HttpListener implements HttpRequestListener {
    final CMSessionUserCenterSetting2Activity activity;
    private final boolean showNotice;

    Setting2HttpListener(CMSessionUserCenterSetting2Activity activity, boolean showNotice) {
        this.activity = activity;
        this.showNotice = showNotice;
    }

    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        this.activity.stopLoading2();
        ToastHelper.showMessage(this.activity, "提交失败");
    }

    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        AsyncTaskRunner.runAsync(new StatusParseTask(this, AppUtils.removeFunctionWrapper(response, "null")), new SettingStatusCallback(this, this.showNotice));
    }
}
