/*
 * Applies a loaded page of dynamics to CMSessionDynamicEditActivity, then updates its "more"
 * footer and empty view. A non-null result is a map: its pageList entry replaces the activity's
 * columns, and its pageList2 entry is appended to dynamicList, which is cleared first when
 * clearList is set. A refresh also saves the page to cache in the background through
 * DynamicEditCacheTask. The footer and empty-view updates run whether or not data arrived.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.view.View;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;
import java.util.Map;

final class DynamicEditLoadCallback implements ResultCallback {
    private final boolean refresh;
    private final int pageNo;
    private final boolean clearList;
    final CMSessionDynamicEditActivity activity;
    private final String userId;
    private final String memberId;

    DynamicEditLoadCallback(CMSessionDynamicEditActivity activity, boolean refresh, boolean clearList, String userId, String memberId, int pageNo) {
        this.activity = activity;
        this.refresh = refresh;
        this.clearList = clearList;
        this.userId = userId;
        this.memberId = memberId;
        this.pageNo = pageNo;
    }

    @Override
    public final void callback(Object data) {
        if (data != null) {
            try {
                if (this.refresh) {
                    // Only a refresh caches the page, and the save runs with no callback, apart
                    // from the UI updates below.
                    AsyncTaskRunner.runAsync(new DynamicEditCacheTask(this, this.userId, this.memberId, this.pageNo), null);
                }

                Map resultMap = (Map) data;
                // filterPageInfo gets the whole map before the lists are read, and before
                // isLastPage is checked further down.
                this.activity.filterPageInfo(resultMap);
                List pageList = (List) resultMap.get("pageList");
                List dataList = (List) resultMap.get("pageList2");

                // Columns are rebuilt on every non-null result. If pageList is absent, the size
                // call below throws after this clear, which leaves columns empty and dynamicList
                // unchanged.
                this.activity.columns.clear();

                for (int i = 0; i < pageList.size(); ++i) {
                    AppsArticle article = (AppsArticle) pageList.get(i);
                    this.activity.columns.add(article);
                }

                // Example: with clearList false, 10 shown items and 10 new ones, dynamicList grows
                // to 20; with clearList true it holds only the 10 new ones.
                if (this.clearList) {
                    this.activity.dynamicList.clear();
                }

                this.activity.dynamicList.addAll(dataList);
                this.activity.adapter.notifyDataSetChanged();
                this.activity.listView.updateHeight();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (this.activity.isLastPage()) {
            this.activity.moreLayout.setVisibility(View.GONE);
        } else {
            this.activity.moreLayout.setVisibility(View.VISIBLE);
        }

        // An empty list hides the list view and shows the prompt to publish a first dynamic, even
        // when data was null.
        if (this.activity.dynamicList.size() == 0) {
            this.activity.listView.setVisibility(View.GONE);
            this.activity.noDataView.showEmptyMessage("哎呀！亲你还没发布动态呢！\n发布动态可以展开微信微博QQ群自助宣传哦！");
        } else {
            this.activity.listView.setVisibility(View.VISIBLE);
            this.activity.noDataView.hide();
        }

        this.activity.moreText.setText("更多动态");
        this.activity.moreLayout.setEnabled(true);
        this.activity.moreProgress.setVisibility(View.GONE);
    }
}
