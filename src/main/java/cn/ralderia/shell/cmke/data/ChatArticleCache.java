/*
 * Keeps a local table of chat messages per chatKey, reached through ORMLite DAOs from an
 * AppDatabaseHelper that is created on first use and held in a static field. saveArticle inserts
 * or updates messages from the server and inserts pending ones with key3 "0". markSendFailed later
 * sets key3 to "-1" with the failure flag, and markSent sets key3 back to "" and writes the server
 * id into cId and lastId. queryArticles reads pages of at most ten rows ordered by numeric cId and
 * builds each one through ChatArticleRowMapper. Every method catches and prints its own
 * exceptions, so a failing database call is only logged.
 */
package cn.ralderia.shell.cmke.data;

import android.content.Context;

import cn.ralderia.shell.cmke.database.AppDatabaseHelper;
import cn.ralderia.shell.cmke.database.entity.ChatArticle;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ChatArticleCache {

    /**
     * Created on the first getInstance call; it is needed only for queryArticles, because every
     * other method is static.
     */
    private static ChatArticleCache instance;

    private ChatArticleCache() {
    }

    public static ChatArticleCache getInstance() {
        // The check and the creation run under one lock, so two threads making the first call
        // together build only one instance.
        synchronized ("AppsCacheManager") {
            if (instance == null) {
                instance = new ChatArticleCache();
            }
        }
        return instance;
    }

    /**
     * Shared by all methods of this class. It is built with the context passed on the first call
     * that finds it null, and later context arguments are then ignored.
     */
    private static AppDatabaseHelper dbHelper;

    /**
     * 清空聊天记录缓存数据
     */
    public static void clearAll(Context appContext) {

        // Every method repeats this lazy creation, so any of them may be the first to run.
        if (dbHelper == null)
            dbHelper = new AppDatabaseHelper(appContext);
        try {
            Dao<ChatArticle, Integer> chatArticleDao = dbHelper.getChatArticleDao();
            String sql = "DELETE FROM tb_ChatArticle";
            // Removes the rows of every chatKey, not just one conversation.
            chatArticleDao.executeRaw(sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存或更新聊天记录
     */
    @SuppressWarnings("unchecked")
    public static void saveArticle(Context appContext,
                                   AppsArticle article,
                                   String chatKey,
                                   boolean sending) {

        if (dbHelper == null)
            dbHelper = new AppDatabaseHelper(appContext);
        try {
            Dao<ChatArticle, Integer> chatArticleDao = dbHelper.getChatArticleDao();

            // 查询聊天记录是否存在
            Map<String, Object> selectMap = new HashMap<String, Object>();
            // A row is matched by chatKey plus key2 when the article has a message key. Otherwise
            // it is matched by chatKey plus a cId equal to the article id. For example, messageKey
            // "" and id "57" search for chatKey and cId 57.
            selectMap.put("chatKey", chatKey);
            if (AppUtils.isNullOrEmpty(article.getMessageKey()))
                selectMap.put("cId", article.getId());
            else
                selectMap.put("key2", article.getMessageKey());
            List<ChatArticle> chatArticleList = chatArticleDao.queryForFieldValues(selectMap);
            String str2 = " | " + chatKey + "," + article;

            // Branch choice: an existing match with sending false updates the first match, and no
            // match with sending false inserts a row. sending true always inserts a new pending
            // row, whether or not a match exists.
            if (chatArticleList.size() > 0 && !sending) {
                // 更新聊天记录
                ChatArticle chatArticleEntity = chatArticleList.get(0);
                // Only the first matching row is overwritten; any further matches stay as they
                // were.
                chatArticleEntity.setChatKey(chatKey);
                chatArticleEntity.setcId(article.getId());
                chatArticleEntity.setSenderId(article.getSenderId());
                chatArticleEntity.setReceiverId(article.getReceiverId());
                // Thumbnail and senderImg both take the sender image.
                chatArticleEntity.setThumbnail(article.getSenderImg());
                chatArticleEntity.setSenderImg(article.getSenderImg());
                chatArticleEntity.setCreateTime(article.getCreateTime());
                chatArticleEntity.setcType(AppUtils.toInteger(article.getContentType()));
                chatArticleEntity.setContent(article.getContent());
                chatArticleEntity.setContentLength(article.getContentLength());
                chatArticleEntity.setUsername(article.getSenderName());
                // Width and height fall back to 0 when AppUtils.toInteger cannot convert them.
                chatArticleEntity.setWidth(AppUtils.toInteger(article.getWidth(), 0));
                chatArticleEntity.setHeight(AppUtils.toInteger(article.getHeight(), 0));
                // lastId holds the numeric form of the id, and the range filters in queryArticles
                // compare against it.
                chatArticleEntity.setLastId(AppUtils.toInteger(article.getId()));
                chatArticleEntity.setKey1(article.getLastDateYear());
                // A server copy clears both flags, so a row marked failed earlier becomes an
                // ordinary message again.
                chatArticleEntity.setSending(false);
                chatArticleEntity.setSendingFail(false);
                chatArticleEntity.setKey2(article.getMessageKey());
                // An empty key3 means the row is no longer waiting to be sent.
                chatArticleEntity.setKey3("");
                chatArticleEntity.setShareId(article.getShareId());
                chatArticleEntity.setShareType(article.getShareType());
                chatArticleEntity.setShareTitle(article.getShareTitle());
                chatArticleEntity.setShareDesc(article.getShareDesc());
                chatArticleEntity.setShareImg(article.getShareImg());

                chatArticleDao.update(chatArticleEntity);
            } else if (chatArticleList.size() == 0 && !sending) {
                // 插入聊天记录
                ChatArticle chatArticleEntity = new ChatArticle();
                chatArticleEntity.setChatKey(chatKey);
                chatArticleEntity.setcId(article.getId());
                chatArticleEntity.setSenderId(article.getSenderId());
                chatArticleEntity.setReceiverId(article.getReceiverId());
                chatArticleEntity.setThumbnail(article.getSenderImg());
                chatArticleEntity.setSenderImg(article.getSenderImg());
                chatArticleEntity.setCreateTime(article.getCreateTime());
                chatArticleEntity.setcType(AppUtils.toInteger(article.getContentType()));
                chatArticleEntity.setContent(article.getContent());
                chatArticleEntity.setContentLength(article.getContentLength());
                chatArticleEntity.setUsername(article.getSenderName());
                chatArticleEntity.setWidth(AppUtils.toInteger(article.getWidth(), 0));
                chatArticleEntity.setHeight(AppUtils.toInteger(article.getHeight(), 0));
                chatArticleEntity.setLastId(AppUtils.toInteger(article.getId()));
                chatArticleEntity.setKey1(article.getLastDateYear());
                chatArticleEntity.setKey2(article.getMessageKey());
                chatArticleEntity.setKey3("");
                chatArticleEntity.setSendingFail(false);//IS_SENDING_FAL
                chatArticleEntity.setSending(false);// IS_SENDING
                chatArticleEntity.setShareId(article.getShareId());
                chatArticleEntity.setShareType(article.getShareType());
                chatArticleEntity.setShareTitle(article.getShareTitle());

                chatArticleEntity.setShareDesc(article.getShareDesc());
                chatArticleEntity.setShareImg(article.getShareImg());

                // The entity is new here, so this call stores a fresh row for a message not yet in
                // the table.
                chatArticleDao.createOrUpdate(chatArticleEntity);

            } else if (sending) {//待发送消息
                // 插入聊天记录
                ChatArticle chatArticleEntity = new ChatArticle();
                chatArticleEntity.setChatKey(chatKey);
                chatArticleEntity.setcId(article.getId());
                chatArticleEntity.setSenderId(article.getSenderId());
                chatArticleEntity.setReceiverId(article.getReceiverId());
                chatArticleEntity.setThumbnail(article.getSenderImg());
                chatArticleEntity.setSenderImg(article.getSenderImg());
                chatArticleEntity.setCreateTime(article.getCreateTime());
                chatArticleEntity.setcType(AppUtils.toInteger(article.getContentType()));
                chatArticleEntity.setContent(article.getContent());
                chatArticleEntity.setContentLength(article.getContentLength());
                chatArticleEntity.setUsername(article.getSenderName());
                chatArticleEntity.setWidth(AppUtils.toInteger(article.getWidth(), 0));
                chatArticleEntity.setHeight(AppUtils.toInteger(article.getHeight(), 0));
                chatArticleEntity.setLastId(AppUtils.toInteger(article.getId()));
                chatArticleEntity.setKey1(article.getLastDateYear());
                chatArticleEntity.setKey2(article.getMessageKey());
                // key3 "0" is the pending marker: markSendFailed later changes it to "-1", and
                // markSent changes it to "".
                chatArticleEntity.setKey3("0");
                chatArticleEntity.setSendingFail(false);
                // isSending stays false even for a pending row, so only key3 carries the pending
                // state.
                chatArticleEntity.setSending(false);// IS_SENDING
                chatArticleEntity.setShareId(article.getShareId());
                chatArticleEntity.setShareType(article.getShareType());
                chatArticleEntity.setShareTitle(article.getShareTitle());
                chatArticleEntity.setShareDesc(article.getShareDesc());
                chatArticleEntity.setShareImg(article.getShareImg());

                chatArticleDao.createOrUpdate(chatArticleEntity);// 待发送消息

            }
        } catch (Exception e) {
            // This catch takes any Exception, not only SQLException, so a null article or a failed
            // conversion is also only logged.
            e.printStackTrace();
        }

    }

    /**
     * 根据Key2删除聊天记录
     */
    public static void deleteByKey2(Context appContext, String key2) {

        if (dbHelper == null)
            dbHelper = new AppDatabaseHelper(appContext);
        try {
            Dao<ChatArticle, Integer> chatArticleDao = dbHelper.getChatArticleDao();
            String sql = "DELETE FROM tb_ChatArticle WHERE key2=?";
            // key2 is passed as a bound argument, and matching rows are deleted in every chat.
            chatArticleDao.executeRaw(sql, key2);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 待发送 消息设置为 发送失败标记
     */
    @SuppressWarnings("unchecked")
    public static void markSendFailed(Context appContext, String chatKey, String key2) {

        if (dbHelper == null)
            dbHelper = new AppDatabaseHelper(appContext);
        try {
            Dao<ChatArticle, Integer> chatArticleDao = dbHelper.getChatArticleDao();

            // 查询聊天记录是否存在
            Map<String, Object> selectMap = new HashMap<String, Object>();
            selectMap.put("chatKey", chatKey);
            selectMap.put("key2", key2);
            // Uses the same chatKey plus key2 match as markSent. When nothing matches, nothing
            // changes.
            List<ChatArticle> chatArticleList = chatArticleDao.queryForFieldValues(selectMap);
            if (chatArticleList.size() > 0) {
                ChatArticle chatArticleEntity = chatArticleList.get(0);
                chatArticleEntity.setSendingFail(true);
                chatArticleEntity.setSending(false);
                // "-1" marks a pending message whose send failed.
                chatArticleEntity.setKey3("-1");
                chatArticleDao.update(chatArticleEntity);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新聊天记录的用户头像
     */
    public static void updateSenderImg(Context appContext, String senderId,
                                       String imgPath, String chatKey) {

        if (dbHelper == null)
            dbHelper = new AppDatabaseHelper(appContext);
        try {
            Dao<ChatArticle, Integer> chatArticleDao = dbHelper.getChatArticleDao();
            Map<String, Object> selectMap = new HashMap<String, Object>();
            selectMap.put("chatKey", chatKey);
            selectMap.put("senderId", senderId);
            // Every row of this sender in this chat is rewritten one at a time, and thumbnail is
            // left unchanged.
            List<ChatArticle> chatArticleList = chatArticleDao.queryForFieldValues(selectMap);
            for (int i = 0; i < chatArticleList.size(); i++) {
                ChatArticle chatArticleEntity = chatArticleList.get(i);
                chatArticleEntity.setSenderImg(imgPath);
                chatArticleDao.update(chatArticleEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 待发送消息标记为已发送
     */
    @SuppressWarnings("unchecked")
    public static void markSent(Context appContext, String chatKey, String key2,
                                String cId) {

        // Only the first row matching chatKey plus key2 changes. cId takes the given server id and
        // key3 goes back to "". lastId takes the numeric form of the same id.
        if (dbHelper == null)
            dbHelper = new AppDatabaseHelper(appContext);
        try {
            Dao<ChatArticle, Integer> chatArticleDao = dbHelper.getChatArticleDao();
            // 查询聊天记录是否存在
            Map<String, Object> selectMap = new HashMap<String, Object>();
            selectMap.put("chatKey", chatKey);
            selectMap.put("key2", key2);
            List<ChatArticle> chatArticleList = chatArticleDao.queryForFieldValues(selectMap);
            if (chatArticleList.size() > 0) {
                ChatArticle chatArticleEntity = chatArticleList.get(0);
                chatArticleEntity.setcId(cId);
                // For example, cId "1024" gives lastId 1024, so later range queries in
                // queryArticles see the sent message in its proper position.
                chatArticleEntity.setLastId(AppUtils.toInteger(cId));
                chatArticleEntity.setSendingFail(false);
                chatArticleEntity.setSending(false);
                chatArticleEntity.setKey3("");
                chatArticleDao.update(chatArticleEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询聊天记录
     */
    @SuppressWarnings("unchecked")
    public final List queryArticles(Context appContext, boolean hasNewArticles,
                                    String chatKey, String cId) {

        if (dbHelper == null)
            dbHelper = new AppDatabaseHelper(appContext);

        // On an exception during reading, the rows collected so far are still returned.
        List<ChatArticle> list = new ArrayList<ChatArticle>();

        try {
            // With an empty cId and hasNewArticles false, no query runs and the list comes back
            // empty.
            if (!AppUtils.isNullOrEmpty(cId) || hasNewArticles) {

                Dao<ChatArticle, Integer> chatArticleDao = dbHelper.getChatArticleDao();
                String sql;
                // 查询条件通过参数绑定传入
                String[] sqlArgs;

                if (hasNewArticles) {
                    if (AppUtils.isNullOrEmpty(cId)) {
                        // Latest page: the inner query takes the ten highest cIds of the chat, and
                        // the outer query returns them oldest first. For example, cIds 1 to 15
                        // return 6 through 15.
                        sql = "select id,cId,chatKey,thumbnail,senderImg,content,contentLength,"
                                + "status,createTime,cType,senderId,receiverId,width,height,username,key1,"
                                + "key2,key3,isSending,isSendingFail,shareId,shareType,shareTitle,shareDesc,shareImg "
                                + "from (select * from tb_ChatArticle where chatKey = ?"
                                + "  order by cast(cId as int) desc limit 10)  AS B order by cast(cId as int) asc";
                        sqlArgs = new String[]{chatKey};
                    } else {
                        // Newer than cId: lastId must exceed cId, but the inner query still keeps
                        // the ten highest. If 25 newer rows exist, only the newest ten come back,
                        // in ascending order.
                        sql = "select id,cId,chatKey,thumbnail,senderImg,content,contentLength,"
                                + "status,createTime,cType,senderId,receiverId,width,height,username,key1,"
                                + "key2,key3,isSending,isSendingFail,shareId,shareType,shareTitle,shareDesc,shareImg "
                                + "from (select * from tb_ChatArticle where chatKey = ?"
                                + " and lastId > ?  order by cast(cId as int) desc limit 10)  AS B order by cast(cId as int) asc";
                        sqlArgs = new String[]{chatKey, cId};


                    }

                } else {
                    // Older than cId: this returns the ten rows just below cId, newest first,
                    // unlike the two other modes. For example, cId 20 over cIds 1 to 30 returns 19
                    // down to 10.
                    sql = "select id,cId,chatKey,thumbnail,senderImg,content,contentLength,"
                            + "status,createTime,cType,senderId,receiverId,width,height,username,key1,"
                            + "key2,key3,isSending,isSendingFail,shareId,shareType,shareTitle,shareDesc,shareImg "
                            + "from (select * from tb_ChatArticle where chatKey = ?"
                            + " and lastId < ?  order by cast(cId as int) desc limit 10)  AS B order by cast(cId as int) desc";
                    sqlArgs = new String[]{chatKey, cId};
                }


                // ChatArticleRowMapper reads columns by position, so the column order of all three
                // select lists must match its indexes 0 to 24.
                Iterable<ChatArticle> articles = (Iterable<ChatArticle>) chatArticleDao.queryRaw(sql,
                        new ChatArticleRowMapper(this), sqlArgs);
                for (ChatArticle article : articles) {
                    list.add(article);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String str2 = list + " |";
        return list;
    }


}
