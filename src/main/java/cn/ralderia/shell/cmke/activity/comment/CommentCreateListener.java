/*
 * Receives the outcome of the comment post started by sendComment. On finish, the response is
 * unwrapped with AppUtils.removeFunctionWrapper and parsed by CommentParseTask through
 * AsyncTaskRunner.runAsync. The result goes to CommentCreateResultCallback along with the
 * submitted text. On failure, the loading indicator is stopped and a network-error toast is shown.
 */
package cn.ralderia.shell.cmke.activity.comment;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class CommentCreateListener implements HttpRequestListener {
    final CMCommentEditActivity activity;
    private final String content;

    CommentCreateListener(CMCommentEditActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        String json = AppUtils.removeFunctionWrapper(response, "null");
        AsyncTaskRunner.runAsync(new CommentParseTask(this, json), new CommentCreateResultCallback(this, content));
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        // The indicator must be stopped here because no result callback runs on this path.
        activity.stopLoading2();
        ToastHelper.showMessage(activity, "操作失败，请检查网络");
    }
}
