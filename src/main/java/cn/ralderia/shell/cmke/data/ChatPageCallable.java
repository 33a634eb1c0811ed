/*
 * Parses the stripped reply with AppsArticle.toPageList inside AsyncTaskRunner, and the returned
 * value becomes the argument of ChatPageLoadCallback.callback.
 */
package cn.ralderia.shell.cmke.data;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * 异步回调 数据转换
 */
final class ChatPageCallable implements ResultSupplier {

    private final String pageJson;

    final ChatListHttpCallback owner;

    ChatPageCallable(ChatListHttpCallback chatListHttpCallback, String json) {
        this.owner = chatListHttpCallback;
        this.pageJson = json;
    }

    public final Object callback() {
        return AppsArticle.toPageList(pageJson);
    }
}
