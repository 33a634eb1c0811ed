/*
 * Receives the HTTP result for one page of comments. On success it strips the function wrapper,
 * then hands the JSON to ParsePageListCallback and the parsed map to PageListResultCallback. The
 * refresh flag is kept from construction and passed on unchanged.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class ProjectTalkPageHttpListener implements HttpRequestListener {

    ProjectTalkPageHttpListener(CMProjectTalkActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }


    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
    }


    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        String trimmedJson = AppUtils.removeFunctionWrapper(response, "null");
        AsyncTaskRunner.runAsync(new ParsePageListCallback(this, trimmedJson), new PageListResultCallback(this,
                refresh));
    }

    final CMProjectTalkActivity activity;
    private final boolean refresh;
}
