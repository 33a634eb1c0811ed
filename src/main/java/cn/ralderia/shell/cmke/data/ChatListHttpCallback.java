/*
 * Takes the HTTP reply to ChatManager.fetchOperationList, strips its wrapper with
 * AppUtils.removeFunctionWrapper, and hands the text to AsyncTaskRunner. AsyncTaskRunner parses it
 * in ChatPageCallable and passes the result to ChatPageLoadCallback.
 */
package cn.ralderia.shell.cmke.data;

import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;

/**
 * 动态操作列表 异步回调函数
 */
final class ChatListHttpCallback implements HttpRequestListener {

    /**
     * The ChatManager that sent the request; ChatPageLoadCallback reaches it as owner.owner.
     */
    final ChatManager owner;

    ChatListHttpCallback(ChatManager chatManager) {
        this.owner = chatManager;
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester,
                                           String requestName, String response, String key) {

        final String json = AppUtils.removeFunctionWrapper(response, "null");
        AsyncTaskRunner.runAsync(new ChatPageCallable(this, json), new ChatPageLoadCallback(this));
    }

    /**
     * A failed request does nothing, so the chat list stays as it is until a later poll succeeds.
     */
    @Override
    public final void httpRequestDidFail(HttpRequester requester,
                                         String requestName, String key) {
        // 请求失败
    }
}
