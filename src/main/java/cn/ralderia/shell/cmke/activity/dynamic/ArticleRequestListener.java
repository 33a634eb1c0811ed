/*
 * Listens for the reply to an article request whose success leads to removeComment. A failure
 * closes the loading dialog and shows a toast. A success strips the function wrapper, runs
 * ParseArticleTask through AsyncTaskRunner and passes the parsed article to
 * ArticleRequestCallback.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class ArticleRequestListener implements HttpRequestListener {
    final CMDynamicActivityOrigin activity;
    private final String articleId;

    ArticleRequestListener(CMDynamicActivityOrigin activity, String articleId) {
        this.activity = activity;
        this.articleId = articleId;
    }

    @Override
    public void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        activity.dismissLoadingDialog();
        ToastHelper.showMessage(activity, "操作失败，请检查网络");
    }

    @Override
    public void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        response = AppUtils.removeFunctionWrapper(response, "null");
        ResultSupplier action = new ParseArticleTask(this, response);
        // The article id travels to the callback, which hands it to removeComment only when the
        // returned status is 1.
        AsyncTaskRunner.runAsync(action, new ArticleRequestCallback(this, articleId));
    }
}
