/*
 * Receives the HTTP outcome of the creator's add-tag request. On failure it calls stopLoading2 and
 * toasts a network-failure message. On success it strips the response wrapper with
 * removeFunctionWrapper and passes parsing and result handling to AsyncTaskRunner.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class CreatorAddTagRequestListener implements HttpRequestListener {
    final CMResourceDetailForCreatorActivity activity;

    CreatorAddTagRequestListener(CMResourceDetailForCreatorActivity activity) {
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

        CreatorAddTagArticleParser parser = new CreatorAddTagArticleParser(this, json);
        CreatorAddTagResultCallback resultCallback = new CreatorAddTagResultCallback(this);
        // stopLoading2 is not called on this path. CreatorAddTagResultCallback calls it after the
        // parsed result arrives, so the loader stays up until then.
        AsyncTaskRunner.runAsync(parser, resultCallback);
    }
}
