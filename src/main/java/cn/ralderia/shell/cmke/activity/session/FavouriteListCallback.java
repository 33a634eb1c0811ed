/*
 * Applies a parsed favourites page to CMSessionFavouriteActivity. A non-null result is a map whose
 * pageList entry is appended to favourites, which are cleared first when clearList is set. A
 * refresh also saves the page through FavouriteCacheTask in the background. The pull list is then
 * restored and told whether the last page has been reached.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.List;
import java.util.Map;

final class FavouriteListCallback implements ResultCallback {
    private final boolean refresh;
    private final String cacheKey;
    private final int pageNo;
    private final boolean clearList;
    private final String memberId;
    final CMSessionFavouriteActivity activity;

    FavouriteListCallback(CMSessionFavouriteActivity activity, boolean refresh, boolean clearList, String cacheKey, String memberId, int pageNo) {
        this.activity = activity;
        this.refresh = refresh;
        this.clearList = clearList;
        this.cacheKey = cacheKey;
        this.memberId = memberId;
        this.pageNo = pageNo;
    }

    @Override
    public final void callback(Object data) {
        if (data != null) {
            try {
                if (this.refresh) {
                    AsyncTaskRunner.runAsync(new FavouriteCacheTask(this, this.cacheKey, this.memberId, this.pageNo), null);
                }

                Map resultMap = (Map) data;
                List articles = (List) resultMap.get("pageList");
                // filterPageInfo runs before isLastPage is read below. Any exception in this
                // block, such as a missing pageList, is only printed, and the pull-list reset
                // below still runs.
                this.activity.filterPageInfo(resultMap);
                if (this.clearList) {
                    this.activity.favourites.clear();
                }

                this.activity.favourites.addAll(articles);
                this.activity.adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        this.activity.pullListView.restoreAfterAction();
        this.activity.pullListView.setLastPage(this.activity.isLastPage());
        // The empty message or hide happens only on a refresh; loading more pages leaves the
        // no-data view as it was.
        if (this.refresh) {
            if (this.activity.favourites.size() == 0) {
                this.activity.noDataView.showEmptyMessage("亲，你还没有收藏任何内容呢！\n现在去收藏吧！");
            } else {
                this.activity.noDataView.hide();
            }
        }

    }
}
