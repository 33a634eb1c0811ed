/*
 * Handles the response of an article operation started from the user-info editing activity. A
 * failed request stops the loading indicator and shows a toast saying the operation failed and to
 * check the network. A finished request is unwrapped and run through AsyncTaskRunner, where
 * ArticleParseSupplier produces the result and ArticleDeleteConsumer receives it along with the
 * article this callback was created for.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class UserInfoArticleOperationCallback implements HttpRequestListener {
    final CMSessionUserInfoEditingActivity activity;
    private final AppsArticle article;

    UserInfoArticleOperationCallback(CMSessionUserInfoEditingActivity activity, AppsArticle article) {
        this.activity = activity;
        this.article = article;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        this.activity.stopLoading2();
        ToastHelper.showMessage(this.activity, "操作失败，请检查网络");
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        final String json = AppUtils.removeFunctionWrapper(response, "null");
        // The article passed to the constructor goes to the consumer, not the parser, which sees
        // only the unwrapped JSON.
        AsyncTaskRunner.runAsync(new ArticleParseSupplier(this, json), new ArticleDeleteConsumer(this, this.article));
    }
}
