/*
 * Applies a parsed message-member reply and then rebuilds the shared chat list. New chats are
 * written into ChatHistoryCache, and per-category badge counters in preferences rise by the number
 * of new items. Group articles replace ChatListManager's article list, and broadcasts tell
 * listeners to refresh. The rebuild after the try block runs even when the result is null or fails
 * to apply, so the list is still rebuilt from the cache.
 */
package cn.ralderia.shell.cmke.data;

import android.content.Context;
import android.content.Intent;

import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.util.SoundPlayer;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ChatListResponseCallback implements ResultCallback {
    final ChatListRequestListener owner;

    ChatListResponseCallback(final ChatListRequestListener owner) {
        this.owner = owner;
    }

    @Override
    public final void callback(final Object result) {
        if (result != null) {
            try {
                // A cast failure or a missing retList throws into the catch below. That skips the
                // remaining sound, badge and group steps but not the rebuild.
                final Map map = (Map) result;
                final List retList = (List) map.get("retList");
                for (int i = 0; i < retList.size(); ++i) {
                    final AppsArticle article = (AppsArticle) retList.get(i);
                    // Flag passed to upsertChat; it is true only when the article's member id,
                    // trimmed, equals "41".
                    final boolean isCustomerService = AppUtils.isEqualTrimmed(article.getMemberId(), "41");
                    ChatHistoryCache.getInstance();
                    ChatHistoryCache.upsertChat(ChatListManager.appContext, article, LoginSession.getCurrentMemberId(ChatListManager.appContext), isCustomerService);
                }
                // Plays one sound per reply that has any new chats, and none while the manager is
                // paused.
                if (retList.size() > 0 && !this.owner.chatManager.isPaused()) {
                    SoundPlayer.getInstance(ChatListManager.appContext).playMessageSound();
                }
                final List caseList = (List) map.get("caseList");
                final List salonList = (List) map.get("salonList");
                final List studyList = (List) map.get("studyList");
                final List jobList = (List) map.get("jobList");
                final List topicList = (List) map.get("topicList");
                final List glist = (List) map.get("glist");
                // Set when any of the five category lists is non-empty, so only one badge
                // broadcast goes out however many counters changed.
                boolean b = false;
                if (caseList != null && caseList.size() > 0) {
                    // Counters are keyed per member and accumulate: a stored 3 plus a caseList of
                    // 2 entries stores 5. glist is not counted here.
                    final int intValue = (Integer) PrefsUtil.getPref(ChatListManager.appContext, Constants.badgeCase + LoginSession.getCurrentMemberId(ChatListManager.appContext), Integer.valueOf(0), 1);
                    PrefsUtil.putPref(ChatListManager.appContext, Constants.badgeCase + LoginSession.getCurrentMemberId(ChatListManager.appContext), Integer.valueOf(caseList.size() + intValue), 1);
                    b = true;
                }
                if (salonList != null && salonList.size() > 0) {
                    final int intValue2 = ((Integer) PrefsUtil.getPref(ChatListManager.appContext, Constants.badgeSalon + LoginSession.getCurrentMemberId(ChatListManager.appContext), Integer.valueOf(0), 1)).intValue();
                    PrefsUtil.putPref(ChatListManager.appContext, Constants.badgeSalon + LoginSession.getCurrentMemberId(ChatListManager.appContext), Integer.valueOf(intValue2 + salonList.size()), 1);
                    b = true;
                }
                if (studyList != null && studyList.size() > 0) {
                    final int intValue3 = ((Integer) PrefsUtil.getPref(ChatListManager.appContext, Constants.badgeChuan + LoginSession.getCurrentMemberId(ChatListManager.appContext), Integer.valueOf(0), 1)).intValue();
                    PrefsUtil.putPref(ChatListManager.appContext, Constants.badgeChuan + LoginSession.getCurrentMemberId(ChatListManager.appContext), Integer.valueOf(intValue3 + studyList.size()), 1);
                    b = true;
                }
                if (jobList != null && jobList.size() > 0) {
                    final int intValue4 = ((Integer) PrefsUtil.getPref(ChatListManager.appContext, Constants.badgeWine + LoginSession.getCurrentMemberId(ChatListManager.appContext), Integer.valueOf(0), 1)).intValue();
                    PrefsUtil.putPref(ChatListManager.appContext, Constants.badgeWine + LoginSession.getCurrentMemberId(ChatListManager.appContext), Integer.valueOf(intValue4 + jobList.size()), 1);
                    b = true;
                }
                if (topicList != null && topicList.size() > 0) {
                    final int intValue5 = ((Integer) PrefsUtil.getPref(ChatListManager.appContext, Constants.badgeTopic + LoginSession.getCurrentMemberId(ChatListManager.appContext), Integer.valueOf(0), 1)).intValue();
                    PrefsUtil.putPref(ChatListManager.appContext, Constants.badgeTopic + LoginSession.getCurrentMemberId(ChatListManager.appContext), Integer.valueOf(intValue5 + topicList.size()), 1);
                    b = true;
                }
                if (b) {
                    final Intent intent = new Intent();
                    intent.setAction("RECEIVE_UPDATE_MENU_BADGE");
                    final Context appContext = ChatListManager.appContext;
                    appContext.sendBroadcast(intent);
                }
                // An empty glist still replaces the group articles with an empty list and stores a
                // group badge of 0.
                if (glist != null) {
                    int groupBadge = 0;
                    for (int j = 0; j < glist.size(); ++j) {
                        // Sums chat counts, passing 0 as toInteger's fallback; counts "2" and "5"
                        // give a badge of 7.
                        groupBadge = AppUtils.toInteger(((AppsArticle) glist.get(j)).getChatCount(), 0).intValue() + groupBadge;
                    }
                    final ArrayList setArticles = new ArrayList();
                    for (int j = 0; j < glist.size(); ++j) {
                        final AppsArticle article2 = (AppsArticle) glist.get(j);
                        // Marked Group so the next sync includes them in its key and value lists.
                        article2.setDataType("Group");
                        setArticles.add(article2);
                    }
                    ChatListManager.getInstance(ChatListManager.appContext).setArticles(setArticles);
                    PrefsUtil.putPref(ChatListManager.appContext, LoginSession.getCurrentMemberId(ChatListManager.appContext) + "_GroupBadge", Integer.valueOf(groupBadge), 1);
                    final Intent intent2 = new Intent();
                    intent2.setAction("RECEIVE_GROUP_REFRESH_BADGE_NOTIFICATION");
                    ChatListManager.appContext.sendBroadcast(intent2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        final List chats = ChatHistoryCache.getInstance().loadChats(ChatListManager.appContext, LoginSession.getCurrentMemberId(ChatListManager.appContext));
        this.owner.chatManager.getChatList().clear();
        ChatHistoryCache.getInstance();
        // The pinned article is reloaded from the cache on each reply before it is placed second.
        this.owner.chatManager.setPinnedArticle(ChatHistoryCache.getServiceArticle(ChatListManager.appContext, LoginSession.getCurrentMemberId(ChatListManager.appContext)));
        this.owner.chatManager.getChatList().add(this.owner.chatManager.getVisitClient());
        if (!LoginSession.isCurrentMemberSpecial(ChatListManager.appContext)) {
            this.owner.chatManager.getChatList().add(this.owner.chatManager.getPinnedArticle());
        }
        this.owner.chatManager.getChatList().addAll(chats);
        final Intent intent3 = new Intent();
        intent3.setAction("RECEIVE_REFRESH_CHAT_LIST_NOTIFICATION");
        ChatListManager.appContext.sendBroadcast(intent3);
        // A second broadcast, separate from the list refresh, asks listeners to reload chat
        // badges.
        final Intent intent4 = new Intent();
        intent4.setAction("RECEIVE_RELOAD_CHAT_BADGE_NOTIFICATION");
        ChatListManager.appContext.sendBroadcast(intent4);
    }
}
