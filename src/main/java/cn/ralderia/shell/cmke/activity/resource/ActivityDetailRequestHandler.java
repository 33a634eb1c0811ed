/*
 * Listens for the outcome of an HTTP request made for a CMActivityDetailActivity. A failure calls
 * stopLoading2 and shows a toast asking the user to check the network. A success unwraps the
 * response text and passes an ArticleParser built from it, together with a SignupResultCallback,
 * to AsyncTaskRunner.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class ActivityDetailRequestHandler implements HttpRequestListener {

    final CMActivityDetailActivity activity;

    ActivityDetailRequestHandler(CMActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        activity.stopLoading2();
        ToastHelper.showMessage(activity, "操作失败，请检查网络");
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        // The literal "null" is passed through to removeFunctionWrapper unchanged, and the
        // unwrapped text is what the parser receives.
        String result = AppUtils.removeFunctionWrapper(response, "null");
        AsyncTaskRunner.runAsync(new ArticleParser(this, result), new SignupResultCallback(this));
    }
}
