/*
 * Handles the outcome of the project list HTTP request for the project activity, reaching it
 * through the owning ProjectListCallback. On success the response is unwrapped and passed to
 * loadPage with the captured refresh flag and page. On failure the list UI is reset and a network
 * message shows only when no rows exist.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class ProjectListHttpCallback implements HttpRequestListener {
    // 所属的回调
    final ProjectListCallback owner;
    private final boolean refresh;
    private final int page;

    ProjectListHttpCallback(ProjectListCallback owner, boolean refresh, int page) {
        this.owner = owner;
        this.refresh = refresh;
        this.page = page;
    }

    @Override
    public void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        // The pull action ends and the last-page flag is checked again even when the request
        // fails.
        owner.activity.listView.restoreAfterAction();
        owner.activity.listView.setLastPage(owner.activity.isLastPage());
        owner.activity.adapter.notifyDataSetChanged();
        // Rows already shown stay on failure; the message appears only for an empty list.
        if (owner.activity.articles.size() == 0) {
            owner.activity.noDataView.showEmptyMessage("网络不给力，确保网络顺畅后再点我吧~");
        } else {
            owner.activity.noDataView.hide();
        }
    }

    @Override
    public void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        String json = AppUtils.removeFunctionWrapper(response, "null");
        // The request URL goes where the cache path passes the keyword, and true marks the data as
        // coming from the network.
        owner.activity.loadPage(refresh, requester.requestUrl, json, page, true);
    }
}
