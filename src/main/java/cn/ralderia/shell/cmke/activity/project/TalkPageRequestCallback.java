/*
 * Second stage of loading a talk page: given the cache read result, it first shows any cached JSON
 * through finishLoading with the final flag false, then posts the network request with a
 * TalkPageHttpListener carrying the refresh flag and page index.
 */
package cn.ralderia.shell.cmke.activity.project;

import java.util.Map;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

final class TalkPageRequestCallback implements ResultCallback
{
    public final void callback(Object obj)
    {
        if(obj != null)
        {
            String dataCache = (String)obj;
            if(!AppUtils.isNullOrEmpty(dataCache))
                this.activity.finishLoading(true, this.listId, dataCache, this.pageIndex, false);
        }
        // The network request is sent whether or not cached data was shown.
        this.activity.httpRequest.postForm(new TalkPageHttpListener(this, refresh, pageIndex), this.url, this.params, this.url);
    }

    TalkPageRequestCallback(CMProjectTalkMoreListActivity activity, String listId, int pageIndex, String url, Map params, boolean refresh)
    {
        super();
        this.activity = activity;
        this.listId = listId;
        this.pageIndex = pageIndex;
        this.url = url;
        this.params = params;
        this.refresh = refresh;
    }

    final CMProjectTalkMoreListActivity activity;
    private final int pageIndex;
    private final String url;
    private final String listId;
    private final Map params;
    private final boolean refresh;
}
