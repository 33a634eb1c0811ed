/*
 * Receives a page of the project's comments and starts parsing it in the background, with
 * ProjectPageListResultCallback applying the result; a failed request changes nothing.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class ProjectPageListRequestCallback implements HttpRequestListener {
    final CMProjectDetailNewActivity activity;
    private final boolean refresh;

    ProjectPageListRequestCallback(CMProjectDetailNewActivity activity) {
        this.activity = activity;
        // refresh is always true, so every page replaces the comments list instead of adding to
        // it.
        this.refresh = true;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        String json = AppUtils.removeFunctionWrapper(response, "null");
        AsyncTaskRunner.runAsync(new ProjectPageListParser(this, json), new ProjectPageListResultCallback(this, this.refresh));
    }
}
