/*
 * Receives the HTTP result for a project talk article. Failures and successes are both reported
 * back to CMProjectTalkActivity.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class ProjectTalkHttpListener implements HttpRequestListener {

    ProjectTalkHttpListener(CMProjectTalkActivity activity) {
        this.activity = activity;
        // refresh is fixed at true for every instance, so each response from this listener is
        // handled as a refresh.
        refresh = true;
    }


    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        // An error view appears only when nothing has loaded yet; otherwise the empty-state view
        // is hidden so the loaded article stays visible.
        if (activity.article == null)
            activity.noDataView.showNetworkError();
        else
            activity.noDataView.hide();
    }


    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        // The response is unwrapped with removeFunctionWrapper before it reaches handleResponse.
        String trimmedJson = AppUtils.removeFunctionWrapper(response, "null");
        // Passes requester.requestUrl rather than the requestName argument.
        activity.handleResponse(refresh, requester.requestUrl, trimmedJson, true);
    }

    final CMProjectTalkActivity activity;
    private final boolean refresh;
}
