/*
 * Turns a page of chat messages from the server into cached ChatArticle rows and updates the
 * CMChatActivity list. The result is a Map: "article" refreshes the contact, and "retList" holds
 * the messages. Those messages are saved to ChatArticleCache under the key senderId + receiverId,
 * then read back with queryArticles. A non-refresh load prepends the cached rows and keeps the
 * scroll position. A refresh load merges them, starts LastArticleThread and ArticleDispatchThread,
 * and may play the incoming-message sound. Whatever the outcome, the pull action is ended and,
 * when showLoadingEnabled is set, the loading tips are removed.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.util.Log;

import cn.ralderia.shell.cmke.data.ChatArticleCache;
import cn.ralderia.shell.cmke.database.entity.ChatArticle;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.util.SoundPlayer;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 聊天时获取新增消息列表的回调
 */
final class ChatMessagesCallback implements ResultCallback {
    /**
     * Search keyword. When it equals "" under AppUtils.isEqualTrimmed, a refresh into an empty
     * list caches at most 21 messages and the pinned-first-item handling can run.
     */
    private final String keyword;
    /**
     * True for a refresh (newest messages merged at the bottom), false for loading older history
     * that is added and scrolled to keep position.
     */
    private final boolean refresh;
    final CMChatActivity activity;

    ChatMessagesCallback(CMChatActivity activity, String keyword, boolean refresh) {
        this.activity = activity;
        this.keyword = keyword;
        this.refresh = refresh;
    }

    /**
     * Expects o to be a Map; a null o skips straight to ending the pull action and clearing the
     * loading tips. Any cast failure or missing "retList" throws inside the try, is only printed,
     * and leaves the list as it was.
     */
    @Override
    public void callback(Object o) {
        boolean update = false;
        if (o != null) {
            try {
                Map page_info = (Map) o;
                // A non-null "article" entry replaces activity.contact, and the collect button is
                // redrawn to match it.
                if (page_info.get("article") != null) {
                    activity.contact = (AppsArticle) page_info.get("article");
                    activity.updateCollectButton();
                }
                List list = (List) page_info.get("retList");
                if (list.size() > 0) {
                    List newArticles = new LinkedList();
                    int j = 0;
                    // Walks retList from its last element to its first, so j counts from the end
                    // of the list: with 30 items, i runs 29..0 while j runs 0..29.
                    for (int i = list.size() - 1; i >= 0; i--) {
                        AppsArticle page = (AppsArticle) list.get(i);
                        ChatArticle chatArticle = new ChatArticle();
                        chatArticle.setcId(page.getId());
                        chatArticle.setThumbnail(page.getMemberImg());
                        chatArticle.setSenderImg(page.getSenderImg());
                        chatArticle.setContent(page.getContent());
                        chatArticle.setContentLength(page.getContentLength());
                        chatArticle.setStatus(page.getStatus());
                        chatArticle.setCreateTime(page.getCreateTime());
                        chatArticle.setcType(AppUtils
                                .toInteger(page.getContentType()));
                        chatArticle.setSenderId(page.getSenderId());
                        chatArticle.setReceiverId(page.getReceiverId());
                        chatArticle.setWidth(AppUtils.toInteger(
                                page.getWidth(), 0));
                        chatArticle.setHeight(AppUtils.toInteger(
                                page.getHeight(), 0));
                        chatArticle.setKey2(page.getMessageKey());
                        chatArticle.setKey3("1");
                        // Rows built from server data start out neither sending nor failed, so the
                        // adapter does not draw them as pending.
                        chatArticle.setSending(false);
                        chatArticle.setSendingFail(false);
                        newArticles.add(chatArticle);
                        // Every message is saved unless this is a refresh with a blank keyword
                        // into an empty list. In that case only j 0..20 are saved, which is 21
                        // rows. With 30 items, only i = 29..9 are cached.
                        if (!AppUtils
                                .isEqualTrimmed(keyword, "")
                                || !refresh
                                || activity.articles.size() != 0) {
                            ChatArticleCache.getInstance().saveArticle(
                                    activity,
                                    page,
                                    activity.senderId + activity.receiverId,
                                    false);
                        } else if (j <= 20) {
                            ChatArticleCache.getInstance().saveArticle(
                                    activity,
                                    page,
                                    activity.senderId + activity.receiverId,
                                    false);
                        }
                        j++;
                    }
                    // Loading older messages: the keyword filters the cache query only when the
                    // list already has rows; otherwise an empty key is used.
                    if (!refresh) {
                        String key = "";
                        if (activity.articles.size() > 0) {
                            key = keyword;
                        }
                        List cacheList = ChatArticleCache.getInstance()
                                .queryArticles(activity, refresh,
                                        activity.senderId + activity.receiverId,
                                        key);
                        for (int i = 0; i < cacheList.size(); i++) {
                            activity.addArticle((ChatArticle) cacheList
                                    .get(i));
                        }
                        if (cacheList.size() > 0) {
                            // Chooses the row to keep in view after the cached rows are added.
                            // Example: 5 existing rows plus 10 added gives 15 > 10, so position
                            // 10. With no earlier rows, 10 is not greater than 10, so position 9,
                            // the last added row.
                            int position = 0;
                            if (activity.articles.size() > cacheList
                                    .size()) {
                                position = cacheList.size();
                            } else {
                                position = cacheList.size() - 1;
                            }
                            activity.scrollToBottom(refresh,
                                    position);
                        }
                    } else {
                        String key = "";
                        if (activity.articles.size() > 0) {
                            key = keyword;
                        }
                        if (list.size() > 0) {
                            // Runs on the raw server list before the cache query, alongside the
                            // dispatch thread started below.
                            new LastArticleThread(this,
                                    list).start();
                        }
                        List cacheList = ChatArticleCache.getInstance()
                                .queryArticles(activity, refresh,
                                        activity.senderId + activity.receiverId,
                                        key);
                        // mergeArticles reports through append whether the cached rows were
                        // appended. The message sound is played only when it returns false.
                        boolean append = activity
                                .mergeArticles(cacheList);
                        Log.e("====|====", append + "| "
                                + cacheList.size());
                        if (cacheList.size() > 0) {
                            new ArticleDispatchThread(this, refresh,
                                    keyword, list).start();
                            // Stops at the first cached row whose sender differs from
                            // activity.senderId, so at most one sound plays per page. Pages
                            // containing only the user's own messages stay silent.
                            for (j = 0; j < cacheList.size(); j++) {
                                ChatArticle article = (ChatArticle) cacheList
                                        .get(j);
                                if (!AppUtils.isEqualTrimmed(article.getSenderId(), activity.senderId)) {
                                    if (!append) {
                                        SoundPlayer.getInstance(activity)
                                                .playMessageSound();
                                    }
                                    break;
                                }
                            }
                            // A refresh always scrolls with position 0, after any sound decision.
                            activity.scrollToBottom(refresh, 0);
                        }
                    }
                    // Reached only for a non-empty retList; update tells the pinned-item block
                    // below that a redraw already happened.
                    activity.adapter.notifyDataSetChanged();
                    update = true;
                } else {
                    // An empty page only ends the pull action; contact and list stay as they were.
                    activity.chatListView.restoreAfterAction();
                }

                // Per-receiver flag, default true, stored under "isNewChat" + receiverId. It is
                // cleared below once a refresh finds messages, so later refreshes take the else
                // path.
                boolean newChat = (Boolean) PrefsUtil.getPref(activity,
                        "isNewChat" + activity.receiverId, true, 2);
                Log.e(update + "聊天|||||"
                                + (activity.showLoadingEnabled && refresh && (AppUtils
                                .isEqualTrimmed(keyword, "") || AppUtils
                                .isEqualTrimmed(keyword, ""))
                                && !activity.isCustomerService()),
                        activity.showLoadingEnabled + " - " + refresh + " - "
                                + AppUtils.isEqualTrimmed(keyword, "") + " - " + activity.isCustomerService());
                // Pinned-item handling runs only when loading UI is enabled, on a refresh with a
                // blank keyword, and for a chat that isCustomerService() reports as false.
                if (activity.showLoadingEnabled && refresh
                        && (AppUtils.isEqualTrimmed(keyword, "")
                        || AppUtils.isEqualTrimmed(keyword, ""))
                        && !activity.isCustomerService()) {
                    if (newChat) {
                        // A new chat with no messages keeps the delivery tip and only unpins the
                        // first item. Once messages exist, the tip is removed and the new-chat
                        // flag is persisted as false.
                        if (activity.articles.size() == 0) {
                            activity.adapter.setFirstItemPinned(false);
                            activity.adapter.notifyDataSetChanged();
                        } else {
                            activity.adapter.setFirstItemPinned(false);
                            activity.removeDeliveryTip();
                            PrefsUtil.putPref(activity, "isNewChat"
                                    + activity.receiverId, false, 2);
                            activity.adapter.notifyDataSetChanged();
                        }
                    } else {
                        activity.removeDeliveryTip();
                        // newChat is false on this path, so this also unpins the first item.
                        activity.adapter.setFirstItemPinned(newChat);
                        activity.adapter.notifyDataSetChanged();
                    }
                } else if (update) {
                    activity.adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Outside the try, so the pull header or footer is released even when o is null or parsing
        // threw.
        activity.chatListView.restoreAfterAction();
        // Loading tips are removed only when this screen showed them.
        if (activity.showLoadingEnabled) {
            activity.removeTips();
            activity.stopLoading2();
        }
    }
}
