/*
 * HTTP listener for deleting an article on the dynamic screen. A failure closes the loading dialog
 * and shows a network-error toast. A finished response has its function wrapper stripped and goes
 * to the async runner: ArticleParseCallback parses it, and ArticleResultCallback applies it to the
 * stored article id and closes the dialog.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class DynamicDeleteCallback implements HttpRequestListener {
    private final String articleId;
    final CMDynamicActivity activity;

    DynamicDeleteCallback(final CMDynamicActivity activity, final String articleId) {
        this.activity = activity;
        this.articleId = articleId;
    }

    public final void httpRequestDidFail(final HttpRequester requester, final String requestName, final String key) {
        this.activity.dismissLoadingDialog();
        ToastHelper.showMessage(this.activity, "操作失败，请检查网络");
    }

    public final void httpRequestDidFinish(final HttpRequester requester, final String requestName, final String response, final String key) {
        String json = AppUtils.removeFunctionWrapper(response, "null");
        AsyncTaskRunner.runAsync(new ArticleParseCallback(this, json), new ArticleResultCallback(this, this.articleId));
    }
}
