/*
 * Receives the column request's HTTP outcome and passes the unwrapped body to the project list
 * activity; a failed request leaves the activity unchanged.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class ProjectColumnRequestCallback implements HttpRequestListener {
    final CMProjectListActivity activity;

    ProjectColumnRequestCallback(CMProjectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        // The response goes through AppUtils.removeFunctionWrapper with "null" as its second
        // argument, so only the unwrapped text reaches loadColumnData.
        String json = AppUtils.removeFunctionWrapper(response, "null");
        this.activity.loadColumnData(requester.requestUrl, json, true);
    }
}
