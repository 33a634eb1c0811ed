/*
 * Loads the friend list in two steps: any cached JSON is rendered first through loadFriendsPage
 * with its cache flag false. The network request for the same page is then always sent, and
 * FriendListActivityHttpListener receives its result.
 */
package cn.ralderia.shell.cmke.activity.chat;

import java.util.Map;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

/**
 * 先加载缓存，再请求好友列表的回调
 */
final class FriendListActivityRequestCallback implements ResultCallback {
    private final boolean refresh;
    private final String keyword;
    private final int page;
    private final Map params;
    final CMFriendListActivity activity;

    FriendListActivityRequestCallback(CMFriendListActivity activity, String keyword,
                               int page, Map params, boolean refresh) {
        this.activity = activity;
        this.keyword = keyword;
        this.page = page;
        this.params = params;
        this.refresh = refresh;
    }

    @Override
    public void callback(Object cache) {
        if (cache != null) {
            String json = (String) cache;
            if (!AppUtils.isNullOrEmpty(json)) {
                activity.loadFriendsPage(true, keyword, json, page, false);
            }
        }
        String url = "visitor/cms/member/friendList.htm";
        // The URL is also passed as the request name, and the listener carries refresh and page
        // through to its result.
        activity.httpRequest.postForm(new FriendListActivityHttpListener(this, refresh, page),
                url, params, url);
    }
}
