/*
 * Opens the app's SQLite database "iDesign.db" through OrmLite at schema version 2, with table
 * definitions read from a raw config resource, and hands out one cached DAO per chat and article
 * entity. Each getter builds its DAO on the first call and returns the same object afterwards.
 * onCreate creates the entity tables only when they are absent. onUpgrade first adds five share
 * columns to tb_ChatArticle and then reruns onCreate, so any table that the older database lacks
 * is also created.
 */
package cn.ralderia.shell.cmke.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.database.entity.AudioArticle;
import cn.ralderia.shell.cmke.database.entity.CacheArticle;
import cn.ralderia.shell.cmke.database.entity.ChatArticle;
import cn.ralderia.shell.cmke.database.entity.ChatHistory;
import cn.ralderia.shell.cmke.database.entity.DaoEntity;
import cn.ralderia.shell.cmke.database.entity.DynamicOperationArticle;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class AppDatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Each DAO field stays null until its getter first runs, and from then on it holds the DAO
     * returned by getDao.
     */
    private Dao cacheArticleDao = null;
    private Dao audioArticleDao = null;
    private Dao chatArticleDao = null;
    private Dao chatHistoryDao = null;
    private Dao dynamicOperationArticleDao = null;

    public AppDatabaseHelper(final Context context) {
        // When an installed database has a lower version than 2, the base helper calls onUpgrade
        // instead of onCreate.
        super(context, "iDesign.db", null, 2, R.raw.ormlite_config);
    }

    public final Dao getCacheArticleDao() throws SQLException {
        // A SQLException from getDao leaves the field null, so the next call tries again.
        if (cacheArticleDao == null) {
            cacheArticleDao = getDao(CacheArticle.class);
        }
        return cacheArticleDao;
    }

    public final Dao getAudioArticleDao() throws SQLException {
        if (audioArticleDao == null) {
            audioArticleDao = getDao(AudioArticle.class);
        }
        return audioArticleDao;
    }

    public final Dao getChatArticleDao() throws SQLException {
        if (chatArticleDao == null) {
            chatArticleDao = getDao(ChatArticle.class);
        }
        return chatArticleDao;
    }

    @Override
    public void close() {
        // Only defers to the base class, so the cached DAO fields keep their references after the
        // helper is closed.
        super.close();
    }

    public final Dao getChatHistoryDao() throws SQLException {
        if (chatHistoryDao == null) {
            chatHistoryDao = getDao(ChatHistory.class);
        }
        return chatHistoryDao;
    }

    public final Dao getDynamicOperationArticleDao() throws SQLException {
        if (dynamicOperationArticleDao == null) {
            dynamicOperationArticleDao = getDao(DynamicOperationArticle.class);
        }
        return dynamicOperationArticleDao;
    }

    @Override
    public void onCreate(final SQLiteDatabase database, final ConnectionSource connectionSource) {
        try {
            Log.i(AppDatabaseHelper.class.getName(), "onCreate");
            // DaoEntity gets a table here, although none of the getters hands out a DAO for it.
            TableUtils.createTableIfNotExists(connectionSource, DaoEntity.class);
            TableUtils.createTableIfNotExists(connectionSource, CacheArticle.class);
            TableUtils.createTableIfNotExists(connectionSource, AudioArticle.class);
            TableUtils.createTableIfNotExists(connectionSource, ChatArticle.class);
            TableUtils.createTableIfNotExists(connectionSource, ChatHistory.class);
            TableUtils.createTableIfNotExists(connectionSource, DynamicOperationArticle.class);
        }
        catch (Exception e) {
            Log.e(AppDatabaseHelper.class.getName(), "Can't create database", e);
            // The failure is rethrown unchecked, so opening the database fails instead of going on
            // with a partial schema.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(final SQLiteDatabase database, final ConnectionSource connectionSource,
            final int arg2, final int arg3) {
        try {
            Log.i(AppDatabaseHelper.class.getName(), "onUpgrade");

            Dao dao;
            try {
                // Any DAO can run raw SQL on the shared connection, so the cache-article DAO
                // carries statements aimed at a different table.
                dao = getCacheArticleDao();
                // The first ALTER that throws, for example on a column that already exists, skips
                // the remaining ones in this block, and the exception is only printed.
                dao.executeRaw("ALTER TABLE 'tb_ChatArticle' ADD COLUMN shareId char(1024);");
                dao.executeRaw("ALTER TABLE 'tb_ChatArticle' ADD COLUMN shareType char(1024);");
                dao.executeRaw("ALTER TABLE 'tb_ChatArticle' ADD COLUMN shareTitle char(1024);");
                dao.executeRaw("ALTER TABLE 'tb_ChatArticle' ADD COLUMN shareDesc char(1024);");
                dao.executeRaw("ALTER TABLE 'tb_ChatArticle' ADD COLUMN shareImg char(1024);");
            } catch (SQLException exception) {
                exception.printStackTrace();
            }

            // Safe to call again because every create in onCreate is conditional; it adds tables
            // that the old schema did not have.
            onCreate(database, connectionSource);
        } catch (Exception e) {
            Log.e(AppDatabaseHelper.class.getName(), "Can't drop databases", e);
            throw new RuntimeException(e);
        }
    }

}
