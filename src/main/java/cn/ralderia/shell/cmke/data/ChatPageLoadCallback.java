/*
 * Handles a parsed operation page. When one is present, it adds the number of new items to a
 * per-member counter in preferences, stores each item through DynamicOperationCache, and
 * broadcasts a notification. It then always rebuilds ChatManager's chat list from ChatHistoryCache
 * and broadcasts a list refresh and a badge reload.
 */
package cn.ralderia.shell.cmke.data;

import android.content.Intent;

import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 异步回调 PageLoadCallback
 */
final class ChatPageLoadCallback implements ResultCallback {

    final ChatListHttpCallback owner;

    ChatPageLoadCallback(ChatListHttpCallback chatListHttpCallback) {
        this.owner = chatListHttpCallback;
    }

    public final void callback(Object newChatList) {

        // A null result skips only the operation part, and the chat list is still rebuilt below.
        if (newChatList == null) {
        } else {
            try {

                // Expects a Map whose "pageList" holds AppsArticle items. Any other shape throws,
                // which is caught below, so the rebuild still runs.
                Map newChatListPage = (Map) newChatList;
                List pageList = (List) newChatListPage.get("pageList");
                int newsCount = pageList.size();

                // The key ends with the member id, so each member has its own counter, starting
                // from 0. For example, a stored 3 plus a page of 4 items writes 7.
                int opCount = (Integer) PrefsUtil.getPref(
                        ChatManager.appContext,
                        Constants.dynamicOperationCountKey
                                + LoginSession
                                .getCurrentMemberId(ChatManager.appContext),
                        Integer.valueOf(0), 1);
                int nCount = opCount + newsCount;
                PrefsUtil.putPref(
                        ChatManager.appContext,
                        Constants.dynamicOperationCountKey
                                + LoginSession
                                .getCurrentMemberId(ChatManager.appContext),
                        Integer.valueOf(nCount), 1);
                String memberId = LoginSession
                        .getCurrentMemberId(ChatManager.appContext);

                DynamicOperationCache mcdoMgr = DynamicOperationCache.getInstance();
                for (Iterator iter = pageList.iterator(); iter.hasNext(); ) {

                    AppsArticle op = (AppsArticle) iter.next();
                    // saveOperation creates a new unread row for each item.
                    mcdoMgr.saveOperation(ChatManager.appContext, op, memberId);

                }

                Intent intentNDO = new Intent(
                        "RECEIVE_DYNAMIC_OPERATION_NOTIFICATION");
                ChatManager.appContext.sendBroadcast(intentNDO);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        List tempChatList = ChatHistoryCache.getInstance().loadChats(ChatManager.appContext,
                LoginSession.getCurrentMemberId(ChatManager.appContext));
        // The list is cleared before refilling, so readers see only the new content.
        owner.owner.getChatList().clear();

        owner.owner.setCurrentArticle(ChatHistoryCache.getInstance().getServiceArticle(ChatManager.appContext,
                LoginSession.getCurrentMemberId(ChatManager.appContext)));

        // The service article goes first unless the current member is special, and the history
        // chats follow it.
        if (!LoginSession.isCurrentMemberSpecial(ChatManager.appContext))
            owner.owner.getChatList().add(owner.owner.getCurrentArticle());
        owner.owner.getChatList().addAll(tempChatList);

        //刷新ListView
        Intent intentRefreshCL = new Intent();
        intentRefreshCL.setAction("RECEIVE_REFRESH_CHAT_LIST_NOTIFICATION");
        ChatManager.appContext.sendBroadcast(intentRefreshCL);

        Intent intent = new Intent();
        intent.setAction("RECEIVE_RELOAD_CHAT_BADGE_NOTIFICATION");
        ChatManager.appContext.sendBroadcast(intent);
    }
}
