/*
 * Receives the outcome of the server login request made by CMSessionLoginActivity. On failure it
 * stops the loading indicator and shows a network-error toast. On success it strips the function
 * wrapper from the response and starts a background parse, and LoginResultCallback then acts on
 * the AppsArticle using the account passed in here.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

@SuppressWarnings("unused")
final class LoginHttpCallback implements HttpRequestListener {
    final CMSessionLoginActivity owner;
    private final String account;

    LoginHttpCallback(final CMSessionLoginActivity owner, final String account) {
        this.owner = owner;
        this.account = account;
    }


    @Override
    public void httpRequestDidFail(final HttpRequester requester, final String requestName, final String key) {
        owner.stopLoading2();
        ToastHelper.showMessage(owner, "登录失败，请检查网络");
    }

    @Override
    public void httpRequestDidFinish(final HttpRequester requester, final String requestName, final String response, final String key) {
        final String articleJson = AppUtils.removeFunctionWrapper(response, "null");
        // The loading indicator stays on here; LoginResultCallback stops it once parsing
        // completes.
        AsyncTaskRunner.runAsync(new LoginResponseParser(this, articleJson), new LoginResultCallback(this, account));
    }

}
