/*
 * Network listener for the fragment's submit request. A failure ends loading and shows a network
 * toast. A success strips the function wrapper and parses the body through AsyncTaskRunner before
 * SubmitResultCallback acts on it.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class SubmitHttpListener implements HttpRequestListener {
    final CMResourceDetailForCreatorFragment fragment;

    SubmitHttpListener(CMResourceDetailForCreatorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        // On success, SubmitResultCallback dismisses loading instead, so each outcome ends it
        // once.
        fragment.dismissLoading();
        ToastHelper.showMessage(fragment.getActivity(), "操作失败，请检查网络");
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        String content = AppUtils.removeFunctionWrapper(response, "null");
        AsyncTaskRunner.runAsync(new SubmitArticleParseTask(this, content), new SubmitResultCallback(this));
    }
}
