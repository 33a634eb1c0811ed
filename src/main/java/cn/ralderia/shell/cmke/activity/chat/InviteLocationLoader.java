/*
 * Background read of the cached nearby-members JSON for a keyword. It is used only while the
 * invite list is still short.
 */
package cn.ralderia.shell.cmke.activity.chat;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

/**
 * 异步读取缓存附近信息
 */
final class InviteLocationLoader implements ResultSupplier {
    private final String keyword;
    final CMFriendListInviteActivity activity;

    InviteLocationLoader(CMFriendListInviteActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public Object callback() {
        String json = "";
        if (activity.friendList.size() <= 4) {
            json = AppsCacheManager.getInstance().getCachedJson(activity, keyword, "");
        }
        return json;
    }
}
