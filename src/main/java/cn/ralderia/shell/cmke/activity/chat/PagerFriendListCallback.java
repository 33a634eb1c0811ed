package cn.ralderia.shell.cmke.activity.chat;

import java.util.List;
import java.util.Map;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultCallback;

/**
 * 处理好友分页列表结果: the fragment's counterpart of FriendListActivityPageCallback.
 */
final class PagerFriendListCallback implements ResultCallback {
    private final boolean refresh;
    private final boolean clearFirst;
    private final String keyword;
    private final String cacheKey;
    private final int page;
    final CMChatPagerFriendListFragment fragment;

    PagerFriendListCallback(CMChatPagerFriendListFragment fragment, boolean refresh,
                            boolean clearFirst, String keyword, String cacheKey, int page) {
        this.fragment = fragment;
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
                // Only server pages are cached; keyword is the request url, cacheKey the json.
                if (refresh) {
                    AppsCacheManager.saveCacheArticle(fragment.getActivity(), keyword, "", cacheKey, page);
                }
                Map pageInfo = (Map) o;
                List list = (List) pageInfo.get("pageList");
                fragment.updatePaging(pageInfo);
                if (clearFirst) {
                    fragment.friends.clear();
                }
                fragment.friends.addAll(list);
                fragment.sortedFriends.clear();
                String[] sections = fragment.buildSectionLetters(fragment.friends);
                CMChatPagerFriendListFragment.fillSortedFriends(fragment, sections);
                fragment.buildLetterPositions();
                fragment.friendAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        fragment.listView.restoreAfterAction();
        fragment.listView.setLastPage(fragment.isLastPage());
        if (refresh) {
            if (fragment.friends.size() == 0) {
                fragment.noDataView.showNotFound();
            } else {
                fragment.noDataView.hide();
            }
        }
    }
}
