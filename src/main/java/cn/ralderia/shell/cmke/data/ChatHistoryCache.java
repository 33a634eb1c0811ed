package cn.ralderia.shell.cmke.data;

import android.content.Context;

import cn.ralderia.shell.cmke.database.AppDatabaseHelper;
import cn.ralderia.shell.cmke.database.entity.ChatHistory;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天历史记录
 */
public final class ChatHistoryCache {
    private static ChatHistoryCache instance = null;
    private static AppDatabaseHelper dbHelper = null;

    private ChatHistoryCache() {
    }

    public static ChatHistoryCache getInstance() {
        synchronized ("AppsCacheManager") {
            if (instance == null) {
                instance = new ChatHistoryCache();
            }
        }
        return instance;
    }

    public static void clearAll(final Context context) {
        if (dbHelper == null) {
            dbHelper = new AppDatabaseHelper(context);
        }
        try {
            dbHelper.getChatHistoryDao().executeRaw("DELETE FROM tb_ChatHistory");
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        }
    }

    public static void clearBadge(final Context context, final String manId, final String currentMemberId) {
        if (dbHelper == null) {
            dbHelper = new AppDatabaseHelper(context);
        }
        try {
            final Dao daoInstance = dbHelper.getChatHistoryDao();
            Map<String, Object> map1 = new HashMap<String, Object>();
            map1.put("manId", manId);
            map1.put("currentMemberId", currentMemberId);
            final List<ChatHistory> results1 = daoInstance.queryForFieldValues(map1);
            if (results1.size() > 0) {
                final ChatHistory ch1 = results1.get(0);
                ch1.setBadge(0);
                daoInstance.update(ch1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean upsertChat(final Context context, final AppsArticle article, final String currentMemberId, final boolean isCustomerService) {
        if (dbHelper == null) {
            dbHelper = new AppDatabaseHelper(context);
        }
        final String memberId = article.getMemberId();
        final String memberImg = article.getMemberImg();
        final String memberName = article.getMemberName();
        final String memberType = article.getMemberType();
        final String memberArea = article.getMemberArea();
        final String lastDate = article.getLastDate();
        final String msgContent = article.getMsgContent();
        final String unReadNum = article.getUnReadNum();
        final String contentType = article.getContentType();
        final String contentId = article.getContentId();
        final String photoId = article.getPhotoId();
        final String lastDateYear = article.getLastDateYear();
        final String shareType = article.getShareType();
        boolean inserted = false;
        try {
            final Dao daoInstance = dbHelper.getChatHistoryDao();
            final Map<String, Object> map = new HashMap<String, Object>();
            map.put("manId", memberId);
            map.put("currentMemberId", currentMemberId);
            map.put("isCustomerService", isCustomerService);
            final List<ChatHistory> results = daoInstance.queryForFieldValues(map);
            if (results.size() > 0) {
                final ChatHistory ch = results.get(0);
                ch.setManId(memberId);
                if (!AppUtils.isNullOrEmpty(memberImg)) {
                    ch.setPhoto(memberImg);
                }
                if (!AppUtils.isNullOrEmpty(contentType)) {
                    ch.setContentType(contentType);
                }
                if (!AppUtils.isNullOrEmpty(contentId)) {
                    ch.setContentId(contentId);
                }
                ch.setMemberType(memberType);
                ch.setMemberArea(memberArea);
                ch.setContentId(contentId);
                ch.setCustomerService(isCustomerService);
                if (AppUtils.toInteger(photoId, 0) != 0) {
                    ch.setPhotoId(AppUtils.toInteger(photoId));
                }
                if (!AppUtils.isNullOrEmpty(lastDate)) {
                    ch.setCreateTime(lastDate);
                }
                if (!AppUtils.isNullOrEmpty(msgContent)) {
                    ch.setLastContent(msgContent);
                }
                if (!AppUtils.isNullOrEmpty(lastDateYear)) {
                    ch.setKey1(lastDateYear);
                }
                if (!AppUtils.isNullOrEmpty(shareType)) {
                    ch.setKey2(shareType);
                }
                final int badge0 = ch.getBadge();
                int badge = badge0 + AppUtils.toInteger(unReadNum, 0);
                if (AppUtils.toInteger(unReadNum) < 0) {
                    badge = 0;
                }
                ch.setBadge(badge < 0 ? 0 : badge);
                daoInstance.update(ch);
                final StringBuilder str = new StringBuilder("更新");
                str.append(isCustomerService ? "客服" : "用户");
                final StringBuilder sb = new StringBuilder();
                sb.append(memberId).append(",");
                sb.append(memberImg).append(",");
                sb.append(memberName).append(",");
                sb.append(currentMemberId).append(",");
                sb.append(msgContent).append(",");
                sb.append(lastDate).append(",");
                sb.append(badge0).append("->").append(badge);
            } else {
                inserted = true;
                final ChatHistory ch = new ChatHistory();
                ch.setManId(memberId);
                if (!AppUtils.isNullOrEmpty(memberImg)) {
                    ch.setPhoto(memberImg);
                }
                if (!AppUtils.isNullOrEmpty(memberName)) {
                    ch.setName(memberName);
                }
                if (!AppUtils.isNullOrEmpty(contentType)) {
                    ch.setContentType(contentType);
                }
                if (!AppUtils.isNullOrEmpty(contentId)) {
                    ch.setContentId(contentId);
                }
                ch.setCurrentMemberId(currentMemberId);
                ch.setMemberType(memberType);
                ch.setMemberArea(memberArea);
                ch.setContentId(contentId);
                ch.setCustomerService(isCustomerService);
                if (AppUtils.toInteger(photoId, 0) != 0) {
                    ch.setPhotoId(AppUtils.toInteger(photoId));
                }
                if (!AppUtils.isNullOrEmpty(lastDate)) {
                    ch.setCreateTime(lastDate);
                }
                if (!AppUtils.isNullOrEmpty(msgContent)) {
                    ch.setLastContent(msgContent);
                }
                if (!AppUtils.isNullOrEmpty(lastDateYear)) {
                    ch.setKey1(lastDateYear);
                }
                if (!AppUtils.isNullOrEmpty(shareType)) {
                    ch.setKey2(shareType);
                }
                int badge = AppUtils.toInteger(unReadNum, 0);
                if (AppUtils.toInteger(unReadNum) < 0) {
                    badge = 0;
                }
                ch.setBadge(badge);
                daoInstance.createOrUpdate(ch);
                final StringBuilder str = new StringBuilder("新加");
                str.append(isCustomerService ? "客服" : "用户");
                final StringBuilder sb = new StringBuilder();
                sb.append(memberId).append(",");
                sb.append(memberImg).append(",");
                sb.append(memberName).append(",");
                sb.append(currentMemberId).append(",");
                sb.append(msgContent).append(",");
                sb.append(lastDate).append("->").append(badge);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inserted;
    }

    public static int getTotalBadge(final Context context, final String currentMemberId) {
        int badge = 0;
        if (LoginSession.isLoggedIn(context)) {
            if (dbHelper == null) {
                dbHelper = new AppDatabaseHelper(context);
            }
            try {
                final Dao daoInstance = dbHelper.getChatHistoryDao();
                final Map<String, Object> map = new HashMap<String, Object>();
                map.put("currentMemberId", currentMemberId);
                if (AppUtils.isEqualTrimmed(currentMemberId, "41")) {
                    map.put("isCustomerService", false);
                }
                final List<ChatHistory> results = daoInstance.queryForFieldValues(map);
                for (int i = 0; i < results.size(); ++i) {
                    final ChatHistory ch = results.get(i);
                    badge += ch.getBadge();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return badge;
    }

    public static void deleteChat(final Context context, final String manId, final String currentMemberId) {
        if (dbHelper == null) {
            dbHelper = new AppDatabaseHelper(context);
        }
        try {
            dbHelper.getChatHistoryDao().executeRaw("DELETE FROM tb_ChatHistory WHERE manId = ? and currentMemberId = ?", manId, currentMemberId);
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        }
    }

    public static AppsArticle getServiceArticle(final Context context, final String currentMemberId) {
        if (dbHelper == null) {
            dbHelper = new AppDatabaseHelper(context);
        }
        AppsArticle article = null;
        try {
            final Dao daoInstance = dbHelper.getChatHistoryDao();
            final Map<String, Object> map = new HashMap<String, Object>();
            map.put("currentMemberId", currentMemberId);
            map.put("isCustomerService", true);
            final List<ChatHistory> results = daoInstance.queryForFieldValues(map);
            if (results != null && results.size() > 0) {
                final ChatHistory ch = results.get(0);
                article = new AppsArticle();
                article.setMemberId(ch.getManId());
                article.setMsgContent(ch.getLastContent());
                article.setMemberName(ch.getName());
                article.setLastDate(ch.getCreateTime());
                article.setMemberImg(ch.getPhoto());
                article.setMemberType(ch.getMemberType());
                article.setMemberArea(ch.getMemberArea());
                article.setUnReadNum(new StringBuilder(String.valueOf(ch.getBadge())).toString());
                article.setContentType(ch.getContentType());
                article.setPhotoId(new StringBuilder(String.valueOf(ch.getPhotoId())).toString());
                article.setLastDateYear(new StringBuilder(String.valueOf(ch.getKey1())).toString());
                article.setShareType(new StringBuilder(String.valueOf(ch.getKey2())).toString());
            } else {
                article = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (article == null) {
            article = AppsArticle.createServiceArticle(context);
            upsertChat(context, article, LoginSession.getCurrentMemberId(context), true);
        }
        return article;
    }

    public final List loadChats(final Context context, final String currentMemberId) {
        if (dbHelper == null) {
            dbHelper = new AppDatabaseHelper(context);
        }
        final List chatList = new ArrayList();
        final String sql = "SELECT id,manId,currentMemberId,isCustomerService,lastContent,name,createTime,photo,memberType,memberArea,badge,contentType,contentId,photoId,key1,key2,key3,key4,key5 FROM tb_ChatHistory WHERE currentMemberId = ? and isCustomerService != 1 order by key1 desc";
        try {
            final com.j256.ormlite.dao.GenericRawResults<AppsArticle> queryRaw = dbHelper.getChatArticleDao().queryRaw(sql, new ChatRowMapper(this), currentMemberId);
            for (final AppsArticle article : queryRaw) {
                chatList.add(article);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return chatList;
    }
}
