/*
 * Handles the reply to the study list request posted by StudyListLoadCallback. A body is unwrapped
 * and handed to handleListResponse with the reload flag, the request URL, the page and true. A
 * failure only restores the list view's pull state, updates the last-page flag and redraws the
 * rows already present.
 */
package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class StudyListRequestListener implements HttpRequestListener {
    final StudyListLoadCallback owner;
    private final boolean reload;
    private final int page;

    StudyListRequestListener(StudyListLoadCallback owner, boolean reload, int page) {
        this.owner = owner;
        this.reload = reload;
        this.page = page;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        owner.fragment.listView.restoreAfterAction();
        owner.fragment.listView.setLastPage(owner.fragment.isLastPage());
        owner.fragment.listAdapter.notifyDataSetChanged();
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        response = AppUtils.removeFunctionWrapper(response, "null");
        owner.fragment.handleListResponse(reload, requester.requestUrl, response, page, true);
    }
}
