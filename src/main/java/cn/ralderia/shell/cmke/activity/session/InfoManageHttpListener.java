/*
 * HTTP callback for the info-manage screen's request. On success it strips the wrapper from the
 * response and hands a parse task and a display callback to AsyncTaskRunner. On failure it shows
 * no message and leaves the screen as it was.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class InfoManageHttpListener implements HttpRequestListener {
    final CMSessionUserCenterInfoManageActivity activity;

    InfoManageHttpListener(CMSessionUserCenterInfoManageActivity activity) {
        this.activity = activity;
    }

    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
    }

    /**
     * Both helpers keep this listener as owner, which is how they reach the activity.
     */
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        // The response is unwrapped before parsing. The parse and the display are split between
        // InfoManageArticleParseTask and InfoManageArticleResultCallback.
        AsyncTaskRunner.runAsync(new InfoManageArticleParseTask(this, AppUtils.removeFunctionWrapper(response, "null")), new InfoManageArticleResultCallback(this));
    }
}
