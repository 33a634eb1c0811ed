/*
 * Listens for the follow-toggle request of CMResourceDetailActivityV32. A failure ends loading and
 * shows a network toast. A success unwraps the reply and pairs a FollowStatusParseTask with a
 * FollowResultHandler, which receives the same following flag.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class FollowStatusRequestHandler implements HttpRequestListener {

    final CMResourceDetailActivityV32 activity;
    private final boolean following;

    FollowStatusRequestHandler(CMResourceDetailActivityV32 activity, boolean following) {
        this.activity = activity;
        this.following = following;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        activity.stopLoading2();
        ToastHelper.showMessage(activity, "操作失败，请检查网络");
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        String result = AppUtils.removeFunctionWrapper(response, "null");
        // following is forwarded because the result handler uses it to choose both the toast and
        // the new label text.
        AsyncTaskRunner.runAsync(new FollowStatusParseTask(this, result), new FollowResultHandler(this, following));
    }
}
