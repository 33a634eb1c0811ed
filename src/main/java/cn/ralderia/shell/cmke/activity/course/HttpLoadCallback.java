/*
 * Listener for a content-list request: a successful response has its function wrapper removed and
 * goes to loadCourseDetail with the stored append flag and page id, while a failure ends the list
 * view's pull action, clears its last-page flag and repaints.
 */
package cn.ralderia.shell.cmke.activity.course;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class HttpLoadCallback implements HttpRequestListener {
    final CMCourseDetailActivity activity;
    private final boolean appendMode;
    private final String pageId;

    HttpLoadCallback(CMCourseDetailActivity activity, boolean appendMode, String pageId) {
        this.activity = activity;
        this.appendMode = appendMode;
        this.pageId = pageId;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        this.activity.teachListView.restoreAfterAction();
        this.activity.teachListView.setLastPage(false);
        this.activity.adapter.notifyDataSetChanged();
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        // The content-id argument stays empty here; HttpSendCallback fills it and leaves the page
        // id empty instead.
        String result = AppUtils.removeFunctionWrapper(response, "null");
        this.activity.loadCourseDetail(this.appendMode, result, this.pageId, "");
    }
}
