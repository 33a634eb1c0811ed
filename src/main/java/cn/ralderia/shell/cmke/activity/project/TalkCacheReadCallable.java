/*
 * Background step that reads cached list JSON for a category before the network page load, so the
 * talk list can show cached entries first.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.data.AppsCacheManager;

final class TalkCacheReadCallable implements ResultSupplier
{
    public final Object callback()
    {
        String dataCache;
        // The cache is only read while nothing has been loaded yet
        if(this.activity.items.size() == 0)
            dataCache = AppsCacheManager.getInstance().getCachedJson(this.activity, this.category, "");
        else
            dataCache = "";
        // When items already exist, this result makes TalkPageRequestCallback skip the cached pass
        // and go straight to the network request.
        return dataCache;
    }

    TalkCacheReadCallable(CMProjectTalkMoreListActivity activity, String category)
    {
        super();
        this.activity = activity;
        this.category = category;
    }

    final CMProjectTalkMoreListActivity activity;
    private final String category;
}
