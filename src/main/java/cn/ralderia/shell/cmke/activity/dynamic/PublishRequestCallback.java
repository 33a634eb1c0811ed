/*
 * HTTP listener for the publish request. On failure it stops the loading indicator and shows a
 * network error toast. On success it strips the response's function wrapper and parses the text
 * into an AppsArticle off the main thread. The parsed article goes to PublishResultCallback, which
 * stops loading for that path.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class PublishRequestCallback implements HttpRequestListener {

    final CMDynamicPublishActivity activity;

    PublishRequestCallback(CMDynamicPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        this.activity.stopLoading2();
        ToastHelper.showMessage(this.activity, "操作失败，请检查网络");
    }

    @Override
    public void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        String jsonStr = AppUtils.removeFunctionWrapper(response, "null");
        ResultSupplier task = new ArticleParseTask(this, jsonStr);
        // The loading indicator stays on here; PublishResultCallback stops it once the parsed
        // article arrives.
        AsyncTaskRunner.runAsync(task, new PublishResultCallback(this));
    }
}
