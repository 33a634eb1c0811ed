/*
 * Merges a parsed page of recommended people into the activity's list and updates the list view.
 */
package cn.ralderia.shell.cmke.activity.people;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.List;
import java.util.Map;

final class MoreListDataCallback implements ResultCallback {
    final CMPeopleRecommendMoreListActivity activity;

    /**
     * True for server responses, which are then written to the cache; false for text that came
     * from the cache.
     */
    private final boolean cacheTable;
    private final boolean ignoreCache;
    private final String content;
    private final String cacheKey;
    private final int pageNum;

    MoreListDataCallback(CMPeopleRecommendMoreListActivity activity, boolean cacheTable, boolean ignoreCache, String cacheKey, String content, int pageNum) {
        this.activity = activity;
        this.cacheTable = cacheTable;
        this.ignoreCache = ignoreCache;
        this.content = content;
        this.cacheKey = cacheKey;
        this.pageNum = pageNum;
    }

    @Override
    public final void callback(Object result) {
        Map map = null;

        // A null parse result skips the merge but still resets the list view below.
        if (result != null) {
            try {
                if (this.cacheTable) {
                    AsyncTaskRunner.runAsync(new MoreListCacheWriter(this, this.content, this.cacheKey, this.pageNum) , null);
                }

                map = (Map) result;
                activity.filterPageInfo(map);

                // The parsed map must hold the page's entries under "pageList".
                List pageList = (List) map.get("pageList");

                // A refresh replaces the list and load-more appends, e.g. 10 items plus a second
                // page of 10 gives 20.
                if (this.ignoreCache) {
                    activity.items.clear();
                }

                activity.items.addAll(pageList);
                activity.adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        this.activity.listView.restoreAfterAction();
        this.activity.listView.setLastPage(activity.isLastPage());
    }
}
