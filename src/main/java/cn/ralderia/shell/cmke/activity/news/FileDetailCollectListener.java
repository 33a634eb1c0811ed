/*
 * Handles the HTTP result of a collect-toggle request. On failure it stops loading and shows a
 * network error message. On success it strips the function wrapper from the response and hands
 * parsing to AsyncTaskRunner: FileDetailCollectParser builds the article, and
 * FileDetailCollectCallback applies it.
 */
package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class FileDetailCollectListener implements HttpRequestListener {
    /**
     * The pre-tap collected state, passed on to the callback as wasCollected.
     */
    private final boolean collectToggle;
    final CMFileDetailActivity activity;

    FileDetailCollectListener(CMFileDetailActivity activity, boolean collectToggle) {
        this.activity = activity;
        this.collectToggle = collectToggle;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        this.activity.stopLoading2();
        ToastHelper.showMessage(this.activity, "操作失败，请检查网络");
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        response = AppUtils.removeFunctionWrapper(response, "null");
        // Loading is not stopped here; the callback does it after parsing ends.
        AsyncTaskRunner.runAsync(new FileDetailCollectParser(this, response), new FileDetailCollectCallback(this, this.collectToggle));
    }
}
