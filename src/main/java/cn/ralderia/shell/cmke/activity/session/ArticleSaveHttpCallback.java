/*
 * HTTP listener for the user-info save request. On failure it stops loading and toasts a network
 * error. On success it strips the wrapper from the response and hands it to ArticleSaveSupplier
 * for parsing and to ArticleSaveConsumer for the status check, carrying the edit flag through.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class ArticleSaveHttpCallback implements HttpRequestListener {
    private final boolean isEdit;
    final CMSessionUserInfoEditingActivity activity;

    ArticleSaveHttpCallback(CMSessionUserInfoEditingActivity activity, boolean isEdit) {
        this.activity = activity;
        this.isEdit = isEdit;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key){
        this.activity.stopLoading2();
        ToastHelper.showMessage(this.activity, "保存失败，请检查网络");
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key){
        String json = AppUtils.removeFunctionWrapper(response, "null");
        // Loading is not stopped here, because ArticleSaveConsumer stops it once the parsed result
        // has been checked.
        AsyncTaskRunner.runAsync(new ArticleSaveSupplier(this, json), new ArticleSaveConsumer(this, this.isEdit));
    }
}
