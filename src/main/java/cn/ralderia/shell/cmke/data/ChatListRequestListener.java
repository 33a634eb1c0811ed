/*
 * Receives the outcome of the message-member request posted by ChatListManager. On failure it
 * rebuilds the chat list from the cached chats and broadcasts a refresh. On success it strips the
 * response wrapper and hands parsing and list rebuilding to the two callback classes through
 * AsyncTaskRunner.
 */
package cn.ralderia.shell.cmke.data;

import android.content.Intent;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;

import java.util.List;

final class ChatListRequestListener implements HttpRequestListener {
    final ChatListManager chatManager;

    ChatListRequestListener(final ChatListManager manager) {
        this.chatManager = manager;
    }

    @Override
    public final void httpRequestDidFail(final HttpRequester requester, final String requestName, final String key) {
        // A failure still refreshes the screen, using the same order as the success path: visit
        // client, pinned article unless the member is special, then cached chats. Unlike the
        // success path, the pinned article is not reloaded here.
        final List chats = ChatHistoryCache.getInstance().loadChats(ChatListManager.appContext, LoginSession.getCurrentMemberId(ChatListManager.appContext));
        chatManager.getChatList().clear();
        chatManager.getChatList().add(chatManager.getVisitClient());
        if (!LoginSession.isCurrentMemberSpecial(ChatListManager.appContext)) {
            chatManager.getChatList().add(chatManager.getPinnedArticle());
        }
        chatManager.getChatList().addAll(chats);
        final Intent intent = new Intent();
        intent.setAction("RECEIVE_REFRESH_CHAT_LIST_NOTIFICATION");
        ChatListManager.appContext.sendBroadcast(intent);
    }

    @Override
    public final void httpRequestDidFinish(final HttpRequester requester, final String requestName, final String response, final String key) {
        final String json = AppUtils.removeFunctionWrapper(response, "null");
        AsyncTaskRunner.runAsync(new ChatListParseCallback(this, json), new ChatListResponseCallback(this));
    }
}
