/*
 * Static helpers over an ORMLite-backed AppDatabaseHelper for reading, writing and clearing cached
 * article JSON and for saving audio articles. Every method lazily creates one shared helper from
 * the first Context it receives and reuses it afterwards. Cache rows are keyed by url and tabId:
 * saveCacheArticle deletes all rows for that pair when page 1 is saved and appends a row for each
 * later page. SQL failures are printed and swallowed, so callers get null, an empty string or no
 * effect instead of an exception.
 */
package cn.ralderia.shell.cmke.data;

import android.content.Context;

import cn.ralderia.shell.cmke.database.AppDatabaseHelper;
import cn.ralderia.shell.cmke.database.entity.AudioArticle;
import cn.ralderia.shell.cmke.database.entity.CacheArticle;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 缓存管理
 *
 */
public final class AppsCacheManager {
    /**
     * Built from whichever Context first reaches a method; later Context arguments are ignored
     * once it is set.
     */
    private static AppDatabaseHelper databaseHelper;
    private static AppsCacheManager instance;
    
    private AppsCacheManager() {
    }

    /**
     *  获取单例
     */
    public static AppsCacheManager getInstance() {
        // The null check and creation both happen under the lock, so two first callers cannot each
        // build an instance.
        synchronized ("AppsCacheManager") {
            if (instance == null) instance = new AppsCacheManager();
        }
        return instance;
    }

    /**
     *  条件查询
     */
    public static Object queryByFields(Context context, Class daoClass, Map whereMap) {
    	// 数据库初始化
        if (databaseHelper == null) databaseHelper = new AppDatabaseHelper(context);
        
        Object obj = null;
        try {
        	// 按条件查询第一条
            Dao dao = databaseHelper.getDao(daoClass);
            List queryResult = dao.queryForFieldValues(whereMap);
            // Only the first matching row is returned, or null when nothing matches or the query
            // fails.
            if (queryResult.size() > 0) obj = queryResult.get(0);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        String result = obj + " |";
        
        return obj;
    }

    /**
     * 获取缓存中的JSON数据
     */
    public static String getCachedJson(Context context, String url, String tabId) {
    	// 数据库初始化
        if (databaseHelper == null) databaseHelper = new AppDatabaseHelper(context);
        
        // An empty string is returned both on a cache miss and on a database error.
        String json = "";
        try {
        	// 数据库查询
            Dao dao = databaseHelper.getCacheArticleDao();
            Map whereMap = new HashMap();
            
            // 查询条件
            whereMap.put("url", url);
            whereMap.put("tabId", tabId);
            
            List queryResult = dao.queryForFieldValues(whereMap);
            if (queryResult.size() > 0) {
            	CacheArticle article = (CacheArticle) queryResult.get(0);
            	json = article.getJson();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        
        return json;
    }

    /**
     *  从缓存中清除所有信息
     */
    public static void clearCache(Context context) {
    	// 数据库初始化
        if (databaseHelper == null) databaseHelper = new AppDatabaseHelper(context);

        try {
        	// 数据库删除请求
            Dao dao = databaseHelper.getCacheArticleDao();
            // Removes every cached article row regardless of url or tabId; other tables are not
            // touched.
            dao.executeRaw("DELETE FROM tb_CacheArticle");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     *  保存音频文件
     */
    public static void saveAudioArticle(Context context, AudioArticle audioEntity) {
    	// 数据库连接
        if (databaseHelper == null) databaseHelper = new AppDatabaseHelper(context);

        try {
        	// 数据库保存
            Dao dao = databaseHelper.getAudioArticleDao();
            // Inserts the entity, or updates the existing row that has the same id.
            dao.createOrUpdate(audioEntity);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     *  保存缓存文章，第一页时先删除旧缓存
     */
    public static void saveCacheArticle(Context context, String url, String tabId, String json, int currentPage) {
    	// 数据库初始化
        if (databaseHelper == null) databaseHelper = new AppDatabaseHelper(context);
        
        // 数据库删除后保存
        if (currentPage == 1) deleteCacheArticle(context, url, tabId);

        // Example: saving page 1 and then page 2 for one url and tabId leaves two rows; saving
        // page 1 again first deletes both.
        CacheArticle entity = new CacheArticle();
        entity.setJson(json);
        entity.setCurrentPage(currentPage);
        entity.setTabId(tabId);
        entity.setUrl(url);
        try {
        	// 数据库保存
            Dao dao = databaseHelper.getCacheArticleDao();
            dao.create(entity);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    // 按 url 和 tabId 删除缓存文章
    public static void deleteCacheArticle(Context context, String url, String tabId) {
    	// 数据库初始化
        if (databaseHelper == null) databaseHelper = new AppDatabaseHelper(context);
        
        try {
        	// 数据库删除
            Dao dao = databaseHelper.getCacheArticleDao();
            // Parameters bind in placeholder order, so tabId must come before url here.
            dao.executeRaw("DELETE FROM 'tb_CacheArticle' WHERE tabId = ? AND url = ?", tabId, url);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
