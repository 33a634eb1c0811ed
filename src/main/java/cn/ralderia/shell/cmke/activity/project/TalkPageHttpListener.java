/*
 * Receives the network result for one talk list page: a response has its wrapper stripped and goes
 * to finishLoading with the request url and a final flag of true, while a failure only resets the
 * list's pull state, last-page marker and adapter.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class TalkPageHttpListener implements HttpRequestListener
{
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key)
    {
        this.parent.activity.dataListView.restoreAfterAction();
        this.parent.activity.dataListView.setLastPage(this.parent.activity.isLastPage());
        this.parent.activity.adapter.notifyDataSetChanged();
    }

    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key)
    {
        String json = AppUtils.removeFunctionWrapper(response, "null");
        // The append flag and page index come from the request that created this listener rather
        // than from the activity, so each load keeps its own values.
        this.parent.activity.finishLoading(this.append, requester.requestUrl, json, this.pageIndex, true);
    }

    TalkPageHttpListener(TalkPageRequestCallback parent, boolean append, int pageIndex)
    {
        super();
        this.parent = parent;
        this.append = append;
        this.pageIndex = pageIndex;
    }

    final TalkPageRequestCallback parent;
    private final boolean append;
    private final int pageIndex;
}
