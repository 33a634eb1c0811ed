/*
 * HTTP listener for a request whose result updates the zan state of an item on the dynamic screen.
 * A failure closes the loading dialog and shows a network-error toast. On success, the response
 * has its function wrapper removed and is handed to the async runner: ReplyParseCallback parses
 * it, and ReplyResultCallback applies it to the stored target.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class DynamicReplyCallback implements HttpRequestListener {
    final CMDynamicActivity activity;
    private final String target;

    DynamicReplyCallback(final CMDynamicActivity activity, final String target) {
        this.activity = activity;
        this.target = target;
    }

    public final void httpRequestDidFail(final HttpRequester requester, final String requestName, final String key) {
        this.activity.dismissLoadingDialog();
        ToastHelper.showMessage(this.activity, "操作失败，请检查网络");
    }

    public final void httpRequestDidFinish(final HttpRequester requester, final String requestName, final String response, final String key) {
        String json = AppUtils.removeFunctionWrapper(response, "null");
        AsyncTaskRunner.runAsync(new ReplyParseCallback(this, json), new ReplyResultCallback(this, this.target));
    }
}
