/*
 * Holds a response JSON string whose callback returns AppsArticle.toPageList of it;
 * ChatListRequestListener pairs it with ChatListResponseCallback in AsyncTaskRunner.runAsync.
 */
package cn.ralderia.shell.cmke.data;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ChatListParseCallback implements ResultSupplier {
    final ChatListRequestListener owner;
    private final String json;

    ChatListParseCallback(final ChatListRequestListener owner, final String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toPageList(this.json);
    }
}
