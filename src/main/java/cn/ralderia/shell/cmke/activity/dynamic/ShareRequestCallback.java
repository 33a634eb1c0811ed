/*
 * Receives the result of one page request made for HtmlLoadResultCallback's activity, holding the
 * append flag and page number fixed at construction. On success, the response is passed through
 * AppUtils.removeFunctionWrapper and then to the activity's loadComments together with the request
 * URL. On failure, the activity's list view is restored, its last-page flag is recomputed, and the
 * adapter is refreshed.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class ShareRequestCallback
        implements HttpRequestListener
{
    /**
     * Passed unchanged to loadComments along with page; this class never reads them for anything
     * else.
     */
    private final boolean append;
    private final int page;
    final HtmlLoadResultCallback parent;

    ShareRequestCallback(HtmlLoadResultCallback parent, boolean append, int page) {
        this.parent = parent;
        this.append = append;
        this.page = page;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key)
    {
        // Failure loads no data; it only resets the list's pending state from what the activity
        // already holds.
        this.parent.activity.listView.restoreAfterAction();
        this.parent.activity.listView.setLastPage(this.parent.activity.isLastPage());
        this.parent.activity.adapter.notifyDataSetChanged();
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key)
    {
        String json = AppUtils.removeFunctionWrapper(response, "null");
        // The final argument is always true on this path.
        this.parent.activity.loadComments(this.append, requester.requestUrl, json, this.page, true);
    }
}
