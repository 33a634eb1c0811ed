/*
 * Shows a cached page first if one was found, then posts the network request for the same page in
 * every case.
 */
package cn.ralderia.shell.cmke.activity.voice;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.Map;

final class ListLoadCallback implements ResultCallback
{
    final CMVoiceListActivity activity;
    private final boolean refresh;
    private final String responseText;
    private final String url;
    private final int pageNum;
    private final Map params;

    ListLoadCallback(CMVoiceListActivity ctx, String text, int currentPage,String page,Map pageParams,boolean isRefresh)
    {
        activity = ctx;
        responseText = text;
        pageNum = currentPage;
        url = page;
        params = pageParams;
        refresh = isRefresh;
    }

    public void callback(Object result)
    {
        if (result != null)
        {
            String json = (String) result;

            if (!AppUtils.isNullOrEmpty(json))
            {
                // Cached data is applied with clearing on and saving off, because it came from the
                // cache.
                activity.applyPageResult(true, this.responseText, json, pageNum, false);
            }
        }

        // Posted whether or not cached data was found, with the endpoint path also passed as the
        // request name.
        activity.httpRequest.postForm(new ListHttpCallback(this,refresh,pageNum), this.url, this.params, this.url);
    }
}
