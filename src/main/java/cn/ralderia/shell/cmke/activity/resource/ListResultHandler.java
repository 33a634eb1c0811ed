/*
 * Merges a parsed page of dynamics into CMResourceDetailActivity2's dynamicList. For a non-null
 * Map result, the activity filters the map first. Its "pageList2" list then replaces or extends
 * dynamicList, and the adapter and list view are refreshed. A refresh also queues a cache write.
 * Whatever happened, on tab index 2 the screen then shows either the list or an empty message.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.view.View;

import java.util.List;
import java.util.Map;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;

final class ListResultHandler implements ResultCallback {

    final CMResourceDetailActivity2 activity;
    private final boolean refresh;
    /**
     * true clears the list before adding; false appends to what is already there.
     */
    private final boolean replace;
    private final String title;
    private final String key;
    private final int page;

    ListResultHandler(CMResourceDetailActivity2 activity, boolean refresh, boolean replace, String title, String key, int page) {
        this.activity = activity;
        this.refresh = refresh;
        this.replace = replace;
        this.title = title;
        this.key = key;
        this.page = page;
    }

    @Override
    public final void callback(Object result) {
        if (result != null) {
            try {
                if (refresh) {
                    AsyncTaskRunner.runAsync(new CacheWriteTask(this, title, key, page), null);
                }
                Map pageInfo = (Map) result;
                // filterPageInfo runs before "pageList2" is read, so any change it makes to the
                // map is seen here.
                activity.filterPageInfo(pageInfo);
                // If "pageList2" is absent, addAll throws after any clear. The catch prints the
                // error, and the list stays empty when replace was set.
                List pageList = (List) pageInfo.get("pageList2");
                if (replace) {
                    activity.dynamicList.clear();
                }
                activity.dynamicList.addAll(pageList);
                activity.dynamicAdapter.notifyDataSetChanged();
                activity.dynamicListView.restoreAfterAction();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only tab index 2 reacts. On other tabs the data changes but visibility is left as it
        // was.
        if (activity.currentTabIndex == 2) {
            if (activity.dynamicList.size() == 0) {
                activity.dynamicListView.setVisibility(View.GONE);
                activity.noDynamicDataView.showEmptyMessage("哎呀！Ta还没发布动态呢！");
            } else {
                activity.dynamicListView.setVisibility(View.VISIBLE);
                activity.noDynamicDataView.hide();
            }
        }
    }
}
