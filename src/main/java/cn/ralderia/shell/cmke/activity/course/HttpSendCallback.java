/*
 * Listener for a send request: failure calls stopLoading2 and shows a network-error toast, and
 * success unwraps the response and reloads the detail with the stored content id.
 */
package cn.ralderia.shell.cmke.activity.course;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class HttpSendCallback implements HttpRequestListener {
    final CMCourseDetailActivity activity;
    private final String contentId;

    HttpSendCallback(CMCourseDetailActivity activity, String contentId) {
        this.activity = activity;
        this.contentId = contentId;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        this.activity.stopLoading2();
        ToastHelper.showMessage(this.activity, "操作失败，请检查网络");
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        String result = AppUtils.removeFunctionWrapper(response, "null");
        // Unlike HttpLoadCallback, append is fixed to false and the page id is left empty.
        this.activity.loadCourseDetail(false, result, "", this.contentId);
    }
}
