/*
 * Loads the nearby-members list in two steps: any cached JSON is rendered first through
 * searchNearby with its flag false. The lbs request is then always sent, and InviteLbsHttpListener
 * receives its result.
 */
package cn.ralderia.shell.cmke.activity.chat;

import java.util.Map;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

/**
 * 先加载缓存，再请求lbs好友列表的回调
 */
final class InviteLbsRequestCallback implements ResultCallback {
    private final boolean refresh;
    private final String keyword;
    private final int page;
    private final Map params;
    final CMFriendListInviteActivity activity;

    InviteLbsRequestCallback(CMFriendListInviteActivity activity, String keyword, int page,
                             Map params, boolean refresh) {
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
                activity.searchNearby(true, keyword, json, page, false);
            }
        }
        String url = "visitor/cms/member/lbsList.htm";
        //请求lbs 好友列表
        activity.httpRequest.postForm(new InviteLbsHttpListener(this, refresh, page),
                url, params, url);
    }
}
