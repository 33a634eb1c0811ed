/*
 * Handles the parsed server reply to a sent chat message. When the status is 1, it records the
 * message as sent in ChatArticleCache under the message key and server id from the reply. It then
 * gives the local ChatArticle that id with both sending flags cleared, refreshes the adapter and
 * notifies the optional listener.
 */
package cn.ralderia.shell.cmke.data;

import cn.ralderia.shell.cmke.activity.chat.ChatItemActionListener;
import cn.ralderia.shell.cmke.activity.chat.ChatListAdapter;
import cn.ralderia.shell.cmke.database.entity.ChatArticle;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class SendMessageCallback implements ResultCallback {
    final MessageSendCallback owner;
    private final String chatId;
    private final ChatArticle article;
    private final ChatListAdapter adapter;
    private final ChatItemActionListener listener;
    private final String itemKey;


     SendMessageCallback(MessageSendCallback outer, String chatId, ChatArticle article, ChatListAdapter adapter, ChatItemActionListener listener, String itemKey) {
        this.owner = outer;
        this.chatId = chatId;
        this.article = article;
        this.adapter = adapter;
        this.listener = listener;
        this.itemKey = itemKey;

    }

    @Override
    public final void callback(Object object) {
        if (object != null) {
            try {
                // This local shadows the field: article is the server reply, while this.article is
                // the ChatArticle shown in the list.
                AppsArticle article = (AppsArticle) object;
                String mid = article.getMessageKey();
                String cid = article.getId();
                int status = AppUtils.toInteger(article.getStatus()).intValue();
                // Any other status, a null result or a thrown exception leaves the message's id
                // and sending flags as they were and skips the adapter refresh.
                if (status == 1) {

                    ChatArticleCache.getInstance().markSent(ArticleManager.appContext, chatId, mid, cid);
                    this.article.setcId(cid);
                    this.article.setSending(false);
                    this.article.setSendingFail(false);

                    this.adapter.notifyDataSetChanged();
                    if (listener != null) {
                        // The listener gets the item key with true only after the adapter has been
                        // refreshed.
                        listener.onSelectionChanged(itemKey, true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
