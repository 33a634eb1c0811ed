/*
 * Background task that turns invite-list JSON into a page result through AppsArticle.toPageList
 * and returns it unchanged.
 */
package cn.ralderia.shell.cmke.activity.chat;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * 解析分页列表数据
 */
final class InvitePageParser implements ResultSupplier {
    private final String json;
    final CMFriendListInviteActivity activity;

    InvitePageParser(CMFriendListInviteActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public Object callback() {
        return AppsArticle.toPageList(json);
    }
}
