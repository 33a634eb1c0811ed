/*
 * Handles the server reply to a tag-delete request. A network failure ends the loading state and
 * shows a toast. A reply is unwrapped, parsed in the background by
 * FuhuaInfoArticleDeleteParseTask, and passed to FuhuaInfoArticleDeleteCallback, which removes the
 * tag or reports failure and then ends the loading state.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleDeleteRequestListener implements HttpRequestListener {
    final CMSessionUserInfoEditing4FuhuaActivity activity;
    /**
     * This is the tag the user chose to delete. It is handed on to the callback, because the reply
     * does not say which tag to remove.
     */
    private final AppsArticle selectedArticle;

    ArticleDeleteRequestListener(CMSessionUserInfoEditing4FuhuaActivity activity, AppsArticle selectedArticle) {
        this.activity = activity;
        this.selectedArticle = selectedArticle;
    }

    @Override
    public void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        // On failure nothing is parsed, so the loading state is ended here rather than in the
        // callback.
        activity.stopLoading2();
        ToastHelper.showMessage(activity, "操作失败，请检查网络");
    }

    @Override
    public void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        // Strips the function wrapper from the body. Parsing then runs off the main thread, and
        // FuhuaInfoArticleDeleteCallback gets the result.
        String jsonvar = AppUtils.removeFunctionWrapper(response, "null");
        AsyncTaskRunner.runAsync(new FuhuaInfoArticleDeleteParseTask(this, jsonvar),
                new FuhuaInfoArticleDeleteCallback(this, selectedArticle));
    }

}
