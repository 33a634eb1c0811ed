/*
 * Stores dynamic operation notices in tb_DynamicOperationArticle through its own lazily created
 * AppDatabaseHelper. saveOperation inserts rows as unread with read "0", and markAllRead turns
 * every unread row into "1". countReadBefore and queryOperations read rows back by read state and
 * createTime. Each method catches its exceptions, so a failing call gives a count of 0 or an empty
 * or partial list.
 */
package cn.ralderia.shell.cmke.data;

import android.content.Context;

import cn.ralderia.shell.cmke.database.AppDatabaseHelper;
import cn.ralderia.shell.cmke.database.entity.DynamicOperationArticle;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public final class DynamicOperationCache {

    private static DynamicOperationCache instance;

    public static DynamicOperationCache getInstance() {

        // Checking and creating under one lock keeps concurrent first calls to a single instance.
        synchronized ("AppsDynamicOperationManager") {
            if (instance == null) {
                instance = new DynamicOperationCache();
            }
        }

        return instance;
    }

    private DynamicOperationCache() {

    }


    /**
     * Separate from ChatArticleCache's helper. It is built with the context of the first call that
     * finds it null.
     */
    private static AppDatabaseHelper dbHelper;

    /**
     * 阅读全部操作
     */
    public static void markAllRead(Context appContext) {

        if (dbHelper == null)
            dbHelper = new AppDatabaseHelper(appContext);
        try {
            Dao<DynamicOperationArticle, Integer> dynamicOperationArticleDao = dbHelper
                    .getDynamicOperationArticleDao();
            // No ownerId filter is applied, so unread rows of every member become read.
            String sql = "UPDATE tb_DynamicOperationArticle SET read = '1' WHERE read = '0'";
            dynamicOperationArticleDao.executeRaw(sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * 保存操作
     */
    public static void saveOperation(Context appContext,
                                     AppsArticle article, String memberId) {

        if (dbHelper == null)
            dbHelper = new AppDatabaseHelper(appContext);
        try {
            Dao<DynamicOperationArticle, Integer> dynamicOperationArticleDao = dbHelper
                    .getDynamicOperationArticleDao();

            String str2 = " | " + memberId + "," + article;
            // 动态操作提醒表
            DynamicOperationArticle dynamicOperationArticleEntity = new DynamicOperationArticle();

            dynamicOperationArticleEntity.setdDesc(article.getDesc());
            dynamicOperationArticleEntity.setOpType(article.getOpType());
            dynamicOperationArticleEntity.setEmbracerName(article.getEmbracerName());
            dynamicOperationArticleEntity.setEmbracerId(article.getEmbracerId());
            dynamicOperationArticleEntity.setqDesc(article.getqDesc());
            dynamicOperationArticleEntity.setdId(article.getId());
            dynamicOperationArticleEntity.setParentId(article.getParentId());
            // Long.parseLong throws on null or non-numeric createTime. That exception is caught
            // below, and no row is stored.
            dynamicOperationArticleEntity.setCreateTime(Long.parseLong(article.getCreateTime()));
            dynamicOperationArticleEntity.setCreateTimeStr(article.getCreateTimeStr());
            dynamicOperationArticleEntity.setEmbracerImg(article.getEmbracerImg());
            dynamicOperationArticleEntity.setMemberImg(article.getMemberImg());
            dynamicOperationArticleEntity.setqImgs(article.getqImgs());
            dynamicOperationArticleEntity.setMemberId(article.getMemberId());
            dynamicOperationArticleEntity.setMemberName(article.getMemberName());
            dynamicOperationArticleEntity.setQaId(article.getQaId());
            // ownerId takes the memberId argument, not the article's own memberId.
            dynamicOperationArticleEntity.setOwnerId(memberId);
            dynamicOperationArticleEntity.setRead("0");

            // create always adds a new row, so the same notice received twice is stored twice.
            dynamicOperationArticleDao.create(dynamicOperationArticleEntity);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 统计指定时间之前已读的动态数量
     */
    @SuppressWarnings("unchecked")
    public final int countReadBefore(Context appContext, long timeMillis) {

        if (dbHelper == null)
            dbHelper = new AppDatabaseHelper(appContext);

        // Stays 0 when the query fails or returns no row.
        int readCount = 0;
        // Counts only read rows strictly older than timeMillis, of every owner.
        String sql = "select count(id) from tb_DynamicOperationArticle "
                + "where read = '1' and createTime < " + timeMillis;
        String str1 = sql + " |";
        try {
            Dao<DynamicOperationArticle, Integer> dynamicOperationArticleDao = dbHelper
                    .getDynamicOperationArticleDao();
            List<Integer> results = dynamicOperationArticleDao.queryRaw(sql, new CountRowMapper(this))
                    .getResults();
            // Only the first result row is used.
            for (Integer result : results) {
                readCount = result;
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        str1 = readCount + " |";
        return readCount;
    }


    /**
     * 查询操作表
     */
    @SuppressWarnings("unchecked")
    public final List queryOperations(Context appContext, boolean format, long timeMillis) {

        if (dbHelper == null)
            dbHelper = new AppDatabaseHelper(appContext);

        List<DynamicOperationArticle> list = new ArrayList<>();
        String sql;

        // With format true, this returns all unread rows newest first, with no limit, and
        // timeMillis is ignored. With format false, it returns at most ten read rows older than
        // timeMillis. For example, read rows at times 100 to 150 in steps of 5 with timeMillis 140
        // give the 8 rows 135 down to 100.
        if (format) {
            sql = "select id,dDesc,opType,embracerName,embracerId,qDesc,dId,parentId,createTime,createTimeStr,embracerImg"
                    + ",memberImg,qImgs,memberId,memberName,qaId,ownerId,read from tb_DynamicOperationArticle"
                    + " where read = '0' order by createTime desc";
        } else {
            sql = "select id,dDesc,opType,embracerName,embracerId,qDesc,dId,parentId,createTime,createTimeStr,embracerImg"
                    + ",memberImg,qImgs,memberId,memberName,qaId,ownerId,read from tb_DynamicOperationArticle"
                    + " where read = '1' and createTime < " + timeMillis + " order by createTime desc limit 10";
        }

        String str1 = sql + " |";
        try {

            Dao<DynamicOperationArticle, Integer> dynamicOperationArticleDao = dbHelper.getDynamicOperationArticleDao();
            // Both select lists name the same columns in the same order for
            // DynamicOperationArticleMapper.
            Iterable<DynamicOperationArticle> articles = (Iterable<DynamicOperationArticle>) dynamicOperationArticleDao.queryRaw(sql,
                    new DynamicOperationArticleMapper(this));

            for (DynamicOperationArticle article : articles) {

                list.add(article);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        String str2 = list + " |";
        return list;
    }

}
