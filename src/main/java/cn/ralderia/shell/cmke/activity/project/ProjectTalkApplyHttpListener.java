/*
 * Receives the HTTP result of an interview application. A failure stops the loading indicator and
 * offers a retry. A success strips the function wrapper and passes the JSON to
 * ParseApplyArticleCallback. ApplyResultCallback then gets the parsed article and stops the
 * loading indicator itself.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class ProjectTalkApplyHttpListener implements HttpRequestListener {

    ProjectTalkApplyHttpListener(CMProjectTalkApplyActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        activity.stopLoading2();
        activity.showRetryDialog();
    }


    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        String trimmedJson = AppUtils.removeFunctionWrapper(response, "null");
        AsyncTaskRunner.runAsync(new ParseApplyArticleCallback(this, trimmedJson), new ApplyResultCallback(this));
    }

    final CMProjectTalkApplyActivity activity;
}
