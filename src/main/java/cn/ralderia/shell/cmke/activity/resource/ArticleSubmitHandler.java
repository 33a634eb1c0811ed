/*
 * Receives the reply to a submit request from CMResourceDetailActivityV32. A failure ends the
 * loading state and shows a network toast. A success unwraps the reply and passes it to
 * ArticleSubmitParseTask, paired with ArticleSubmitResultHandler.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class ArticleSubmitHandler implements HttpRequestListener {

    final CMResourceDetailActivityV32 activity;

    ArticleSubmitHandler(CMResourceDetailActivityV32 activity) {
        this.activity = activity;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        activity.stopLoading2();
        ToastHelper.showMessage(activity, "操作失败，请检查网络");
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        String json = AppUtils.removeFunctionWrapper(response, "null");
        // stopLoading2 is not called on this success path. ArticleSubmitResultHandler calls it
        // after checking the status.
        AsyncTaskRunner.runAsync(new ArticleSubmitParseTask(this, json), new ArticleSubmitResultHandler(this));
    }
}
