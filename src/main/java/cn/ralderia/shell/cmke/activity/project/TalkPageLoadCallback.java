/*
 * Applies one parsed page of talks to the list: on a refresh it first queues a cache write of the
 * page, then updates the activity's paging info, optionally clears the items and appends the new
 * ones. Afterwards the list's pull action is finished and its last-page state updated.
 */
package cn.ralderia.shell.cmke.activity.project;

import java.util.List;
import java.util.Map;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;

final class TalkPageLoadCallback implements ResultCallback
{
    public final void callback(Object obj)
    {
        if(obj != null)
        {
            try
            {
                if(this.refresh)
                    AsyncTaskRunner.runAsync(new TalkPageCacheWriter(this, this.url, this.category, this.pageIndex), null);
                Map map = (Map)obj;
                this.activity.filterPageInfo(map);
                List plist = (List)map.get("pageList");
                // With clearBeforeAdd the new page replaces what is shown; without it the page is
                // appended after the existing items.
                if(this.clearBeforeAdd)
                    this.activity.items.clear();
                this.activity.items.addAll(plist);
                this.activity.adapter.notifyDataSetChanged();
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
        }
        // Runs even for a null result or a caught exception, so the pull header or footer is not
        // left in its loading state.
        this.activity.dataListView.restoreAfterAction();
        this.activity.dataListView.setLastPage(this.activity.isLastPage());
    }

    TalkPageLoadCallback(CMProjectTalkMoreListActivity activity, boolean refresh, boolean clearBeforeAdd, String url, String category, int pageIndex)
    {
        super();
        this.activity = activity;
        this.refresh = refresh;
        this.clearBeforeAdd = clearBeforeAdd;
        this.url = url;
        this.category = category;
        this.pageIndex = pageIndex;
    }

    final CMProjectTalkMoreListActivity activity;
    private final boolean refresh;
    private final boolean clearBeforeAdd;
    private final String url;
    private final String category;
    private final int pageIndex;
}
