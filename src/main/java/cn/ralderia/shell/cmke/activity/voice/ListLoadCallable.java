/*
 * Looks up a cached response for the built request URL, but only while the list is still empty.
 * Otherwise it returns an empty string, which ListLoadCallback treats as no cache.
 */
package cn.ralderia.shell.cmke.activity.voice;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class ListLoadCallable implements ResultSupplier
{
    final CMVoiceListActivity activity;

    /**
     * Holds the request URL, not a response.
     */
    private final String responseText;

    ListLoadCallable(CMVoiceListActivity ctx, String text)
    {
        activity = ctx;
        responseText = text;
    }

    public Object callback()
    {
        String result = "";

        if (activity.articles.size() == 0)
        {
            result = AppsCacheManager.getInstance().getCachedJson(activity, this.responseText, "");
        }

        return result;
    }
}
