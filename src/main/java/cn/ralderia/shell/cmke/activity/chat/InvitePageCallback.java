/*
 * Applies a parsed invite-list page to CMFriendListInviteActivity. On refresh it saves the page to
 * cache in the background. On a clearing load it rebuilds the list's leading entries before
 * appending the page and redrawing. The pull action is always ended afterwards.
 */
package cn.ralderia.shell.cmke.activity.chat;

import java.util.List;
import java.util.Map;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;

/**
 * 处理分页列表结果
 */
final class InvitePageCallback implements ResultCallback {
    private final boolean refresh;
    private final boolean clearFirst;
    private final String keyword;
    private final String cacheKey;
    private final int page;
    final CMFriendListInviteActivity activity;

    InvitePageCallback(CMFriendListInviteActivity activity, boolean refresh,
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
                    AsyncTaskRunner.runAsync(
                            new InviteCacheWriter(this, keyword, cacheKey, page), null);
                }
                Map page_info = (Map) o;
                List list = (List) page_info.get("pageList");
                activity.filterPageInfo(page_info);
                // A clearing load restores the header articles first. The share entry is added
                // only when the page has rows, so an empty result shows just the headers.
                if (clearFirst) {
                    activity.friendList.clear();
                    activity.addHeaderArticles();
                    if(list.size() > 0) {
                        activity.friendList.add(activity.shareArticle);
                    }
                }
                activity.friendList.addAll(list);
                activity.friendAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs even when o is null or parsing threw, so a pull never stays in progress.
        activity.pullListView.restoreAfterAction();
        activity.pullListView.setLastPage(activity
                .isLastPage());
    }
}
