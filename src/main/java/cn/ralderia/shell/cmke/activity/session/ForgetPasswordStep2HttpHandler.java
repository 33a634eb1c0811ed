/*
 * Receives the HTTP outcome of the password reset request. On failure it stops loading and shows a
 * network error toast. On success it unwraps the response with AppUtils.removeFunctionWrapper and
 * runs ArticleParser through AsyncTaskRunner, with PasswordChangeCallback receiving its result.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class ForgetPasswordStep2HttpHandler implements HttpRequestListener {
    final CMSessionForgetPasswordStep2Activity activity;

    ForgetPasswordStep2HttpHandler(CMSessionForgetPasswordStep2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        this.activity.stopLoading2();
        ToastHelper.showMessage(this.activity, "操作失败，请检查网络");
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        String json = AppUtils.removeFunctionWrapper(response, "null");
        AsyncTaskRunner.runAsync(new ArticleParser(this, json), new PasswordChangeCallback(this));
    }
}
