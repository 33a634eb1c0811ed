/*
 * Handles the result of the creator list's network request. On failure it restores the list view,
 * refreshes the adapter, and shows the network message only when no articles are listed. On
 * success it unwraps the response and passes it to the fragment's loadPage.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

/**
 * Inner HTTP listener for CreatorPageLoader.
 */
final class CreatorPageListener implements HttpRequestListener {

    final CreatorPageLoader parent;
    private final boolean refresh;
    private final int pageIndex;

    CreatorPageListener(CreatorPageLoader parent, boolean refresh, int pageIndex) {
        this.parent = parent;
        this.refresh = refresh;
        this.pageIndex = pageIndex;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        parent.fragment.listView.restoreAfterAction();
        // Paging state is unchanged by a failure, so the last-page flag is reset from the same
        // values as before.
        parent.fragment.listView.setLastPage(parent.fragment.isLastPage());
        parent.fragment.adapter.notifyDataSetChanged();
        if (parent.fragment.articles.size() == 0) {
            parent.fragment.noDataView.showEmptyMessage("网络不给力，确保网络顺畅后再点我吧~");
        } else {
            parent.fragment.noDataView.hide();
        }
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response,
                                            String key) {
        response = AppUtils.removeFunctionWrapper(response, "null");
        // The request URL becomes the page key and the last flag is true, where the cached path in
        // CreatorPageLoader passes false.
        parent.fragment.loadPage(refresh, requester.requestUrl, response, pageIndex, true);
    }
}
