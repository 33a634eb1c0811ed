/*
 * Receives the HTTP outcome of publishing a dynamic. On failure it stops loading and shows a
 * network toast. On success it unwraps the response with AppUtils.removeFunctionWrapper and passes
 * it to AsyncTaskRunner, with ArticleParseTask as the parser and PublishResultCallback as the
 * consumer.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class DynamicPublishHandler implements HttpRequestListener {
    final CMSessionDynamicEditActivity activity;

    DynamicPublishHandler(CMSessionDynamicEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        // Loading stops here only on failure; on success PublishResultCallback stops it once the
        // result is handled.
        this.activity.stopLoading2();
        ToastHelper.showMessage(this.activity, "操作失败，请检查网络");
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        String json = AppUtils.removeFunctionWrapper(response, "null");
        AsyncTaskRunner.runAsync(new ArticleParseTask(this, json), new PublishResultCallback(this));
    }
}
