package cn.ralderia.shell.cmke.data;

import cn.ralderia.shell.cmke.activity.chat.ChatItemActionListener;
import cn.ralderia.shell.cmke.activity.chat.ChatListAdapter;
import cn.ralderia.shell.cmke.database.entity.ChatArticle;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

/**
 * Handles the send reply for one message. conversationKey and messageKey locate its cached entry,
 * and chatArticle is the on-screen row.
 */
final class MessageSendCallback implements HttpRequestListener {
    final ArticleManager outer;
    private final String conversationKey;
    private final String messageKey;
    private final ChatArticle chatArticle;
    private final ChatListAdapter adapter;
    private final ChatItemActionListener listener;
    private final String imType;

    MessageSendCallback(ArticleManager outer, String conversationKey, String messageKey, ChatArticle chatArticle, ChatListAdapter adapter, ChatItemActionListener listener, String imType) {
        this.outer = outer;
        this.conversationKey = conversationKey;
        this.messageKey = messageKey;
        this.chatArticle = chatArticle;
        this.adapter = adapter;
        this.listener = listener;
        this.imType = imType;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        ChatArticleCache.getInstance().markSendFailed(ArticleManager.appContext, this.conversationKey, this.messageKey);
        this.chatArticle.setSending(false);
        this.chatArticle.setSendingFail(true);
        this.chatArticle.setKey3("-1");
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        String json = AppUtils.removeFunctionWrapper(response, "null");
        AsyncTaskRunner.runAsync(new ArticleParseTask(this, json), new SendMessageCallback(this, this.conversationKey, this.chatArticle, this.adapter, this.listener, this.imType));
    }
}
