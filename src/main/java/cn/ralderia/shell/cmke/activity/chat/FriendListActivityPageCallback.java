/*
 * Applies a parsed friend-list page to CMFriendListActivity. On refresh it saves the page to cache
 * in the background. It then optionally clears the three contact lists and appends the page to the
 * filtered and full lists. The alphabetical display list, its snapshot and the letter-to-row map
 * are rebuilt in that order before the adapter redraws. The pull action is always ended
 * afterwards, even when the result is null or throws.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.view.View;

import java.util.List;
import java.util.Map;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;

/**
 * 处理分页列表结果
 */
final class FriendListActivityPageCallback implements ResultCallback {
    private final boolean refresh;
    private final boolean clearFirst;
    private final String keyword;
    private final String cacheKey;
    private final int page;
    final CMFriendListActivity activity;

    FriendListActivityPageCallback(CMFriendListActivity activity, boolean refresh,
                            boolean clearFirst, String keyword, String cacheKey, int page) {
        this.activity = activity;
        this.refresh = refresh;
        this.clearFirst = clearFirst;
        this.keyword = keyword;
        this.cacheKey = cacheKey;
        this.page = page;
    }

    @Override
    public void callback(Object o) {
        if (o != null) {
            try {
                if (refresh) {
                    // Only refreshes write the cache, with the same keyword, cacheKey and page.
                    AsyncTaskRunner.runAsync(new FriendListCacheWriter(this,
                            keyword, cacheKey, page), null);
                }
                Map page_info = (Map) o;
                List list = (List) page_info.get("pageList");
                activity.filterPageInfo(page_info);
                if (clearFirst) {
                    activity.allContacts.clear();
                    activity.filteredContacts.clear();
                    activity.displayContacts.clear();
                }
                activity.filteredContacts.addAll(list);
                activity.allContacts.addAll(list);
                // Section letters must be built from filteredContacts before rebuildDisplayList.
                // mapLetterPositions runs after displayContacts is rebuilt, so the index touch
                // listener jumps to current rows.
                String[] letters = activity.buildSectionIndex(activity.filteredContacts);
                CMFriendListActivity.rebuildDisplayList(activity, letters);
                // originalContacts is replaced with a copy of the rebuilt display list rather than
                // appended, so it always mirrors the latest display.
                activity.originalContacts.clear();
                activity.originalContacts.addAll(activity.displayContacts);
                activity.mapLetterPositions();
                activity.adapter.notifyDataSetChanged();
                // The right button is shown only on refresh and only when no shareType is set.
                if (refresh && AppUtils.isNullOrEmpty(activity.shareType)) {
                    activity.rightButton.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activity.listView.restoreAfterAction();
        activity.listView.setLastPage(activity
                .isLastPage());
        if (refresh) {
            // The not-found view is decided only on refresh; loading a further page leaves the
            // empty view untouched.
            if (activity.filteredContacts.size() == 0) {
                activity.noDataView.showNotFound();
            } else {
                activity.noDataView.hide();
            }
        }
    }
}
