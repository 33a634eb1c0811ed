/*
 * Handles the page request that ListLoadCallback posts. On success, it strips the response wrapper
 * and passes the JSON to applyPageResult with saving on. On failure, it only restores the pull
 * view, the last-page flag and the adapter.
 */
package cn.ralderia.shell.cmke.activity.voice;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class ListHttpCallback implements HttpRequestListener
{
    final ListLoadCallback parent;

    /**
     * The original reset flag; when true, the list is cleared before the new page is added.
     */
    private final boolean refresh;

    private final int pageNum;

    ListHttpCallback(ListLoadCallback loadCallback, boolean isRefresh, int page)
    {
        this.parent = loadCallback;

        this.refresh = isRefresh;

        this.pageNum = page;
    }

    public void httpRequestDidFail(HttpRequester requester,

                                   String requestName, String key)
    {
        // Restores the pull view after the failed action and leaves the list contents as they
        // were.
        parent.activity.pullListView.restoreAfterAction();

        parent.activity.pullListView.setLastPage(parent.activity.isLastPage());

        parent.activity.adapter.notifyDataSetChanged();
    }

    public void httpRequestDidFinish(HttpRequester requester,

                                     String requestName, String response,

                                     String key)
    {
        String json = AppUtils.removeFunctionWrapper(response, "null");

        parent.activity.applyPageResult(refresh, requester.requestUrl, json, pageNum, true);
    }
}
