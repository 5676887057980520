/*
 * Keeps the app's database in a helper built by the configuration's own factory, under the
 * configured file name. Each DAO getter builds its DAO on first use under this object's lock and
 * hands back the cached one after that. clearAllTables empties all six tables in one transaction
 * and must run off the main thread. The static helpers let the open callback read the builder's
 * callback list and set the opened database and its tracker.
 */
package com.zennemex.allvideo.fastvideodownloader.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zennemex.allvideo.fastvideodownloader.db.dao.GlobalNetworkTypeDao;
import com.zennemex.allvideo.fastvideodownloader.db.dao.GlobalNetworkTypeDao_Impl;
import com.zennemex.allvideo.fastvideodownloader.db.dao.HistoryItemDao;
import com.zennemex.allvideo.fastvideodownloader.db.dao.HistoryItemDao_Impl;
import com.zennemex.allvideo.fastvideodownloader.db.dao.UrlResultDao;
import com.zennemex.allvideo.fastvideodownloader.db.dao.UrlResultDao_Impl;
import com.zennemex.allvideo.fastvideodownloader.db.dao.VideoDownloadedDao;
import com.zennemex.allvideo.fastvideodownloader.db.dao.VideoDownloadedDao_Impl;
import com.zennemex.allvideo.fastvideodownloader.db.dao.VideoProgressDao;
import com.zennemex.allvideo.fastvideodownloader.db.dao.VideoProgressDao_Impl;
import com.zennemex.allvideo.fastvideodownloader.db.dao.WebTabDao;
import com.zennemex.allvideo.fastvideodownloader.db.dao.WebTabDao_Impl;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * The database that Room's builder loads by name: version 53, the six tables of
 * DownloadVideoDatabaseOpenCallback, and one cached DAO per table. The static helpers hand the
 * open callback the builder's callbacks and the database it opened.
 */
public final class DownloadVideoDatabase_Impl extends DownloadVideoDatabase {
    /**
     * Volatile so the double-checked getters below see a fully built DAO made on another thread
     * without taking the lock on every call; there is one such field per DAO.
     */
    private volatile VideoProgressDao _videoProgressDao;
    private volatile HistoryItemDao _historyItemDao;
    private volatile VideoDownloadedDao _videoDownloadedDao;
    private volatile GlobalNetworkTypeDao _globalNetworkTypeDao;
    private volatile WebTabDao _webTabDao;
    private volatile UrlResultDao _urlResultDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper checks these identity strings against the one stored in the database when
        // it opens it, so they have to change whenever the schema the callback builds changes, or
        // opening fails.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new DownloadVideoDatabaseOpenCallback(this, 53),
                "078a6b872918ed3eb49c1dcf0125c7a8", "078a6b872918ed3eb49c1dcf0125c7a8");
        // The file name comes from the builder's configuration; a null name gives an in-memory
        // database, as SupportSQLiteOpenHelper defines.
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow tables or views; the six names must
        // match the real table names, since they are the tables whose writes the tracker reports
        // to observers.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0),
                "video_progress_table", "history_item_table", "video_downloaded_table",
                "table_global_network_type_table", "table_web_tab", "table_url_result");
    }

    @Override
    public void clearAllTables() {
        // Room throws here when this runs on the main thread, unless the builder allowed
        // main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // The six deletes commit together: if any of them throws, endTransaction runs without
            // the success mark and every delete is rolled back.
            super.beginTransaction();
            db.execSQL("DELETE FROM `video_progress_table`");
            db.execSQL("DELETE FROM `history_item_table`");
            db.execSQL("DELETE FROM `video_downloaded_table`");
            db.execSQL("DELETE FROM `table_global_network_type_table`");
            db.execSQL("DELETE FROM `table_web_tab`");
            db.execSQL("DELETE FROM `table_url_result`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public VideoProgressDao videoProgressDao() {
        // Double-checked: the unlocked read skips the lock once the DAO exists, and the second
        // check inside the lock stops two threads that both saw null from each building one. Two
        // threads calling at once both get the same VideoProgressDao_Impl.
        if (_videoProgressDao == null) {
            synchronized (this) {
                if (_videoProgressDao == null) {
                    _videoProgressDao = new VideoProgressDao_Impl(this);
                }
            }
        }
        return _videoProgressDao;
    }

    @Override
    public HistoryItemDao historyItemDao() {
        // Same pattern as videoProgressDao, here and in the four getters below.
        if (_historyItemDao == null) {
            synchronized (this) {
                if (_historyItemDao == null) {
                    _historyItemDao = new HistoryItemDao_Impl(this);
                }
            }
        }
        return _historyItemDao;
    }

    @Override
    public VideoDownloadedDao videoDownloadedDao() {
        if (_videoDownloadedDao == null) {
            synchronized (this) {
                if (_videoDownloadedDao == null) {
                    _videoDownloadedDao = new VideoDownloadedDao_Impl(this);
                }
            }
        }
        return _videoDownloadedDao;
    }

    @Override
    public GlobalNetworkTypeDao globalNetworkTypeDao() {
        if (_globalNetworkTypeDao == null) {
            synchronized (this) {
                if (_globalNetworkTypeDao == null) {
                    _globalNetworkTypeDao = new GlobalNetworkTypeDao_Impl(this);
                }
            }
        }
        return _globalNetworkTypeDao;
    }

    @Override
    public WebTabDao webTabDao() {
        if (_webTabDao == null) {
            synchronized (this) {
                if (_webTabDao == null) {
                    _webTabDao = new WebTabDao_Impl(this);
                }
            }
        }
        return _webTabDao;
    }

    @Override
    public UrlResultDao urlResultDao() {
        if (_urlResultDao == null) {
            synchronized (this) {
                if (_urlResultDao == null) {
                    _urlResultDao = new UrlResultDao_Impl(this);
                }
            }
        }
        return _urlResultDao;
    }

    /**
     * Each of the nine getters returns the same mCallbacks list, the callbacks given to the
     * database builder, so it makes no difference which one the open callback calls.
     */
    public static List<Callback> getCreateCheckCallbacks(DownloadVideoDatabase_Impl database) {
        return database.mCallbacks;
    }

    public static List<Callback> getCreateCountCallbacks(DownloadVideoDatabase_Impl database) {
        return database.mCallbacks;
    }

    public static List<Callback> getCreateCallbacks(DownloadVideoDatabase_Impl database) {
        return database.mCallbacks;
    }

    public static List<Callback> getDropCheckCallbacks(DownloadVideoDatabase_Impl database) {
        return database.mCallbacks;
    }

    public static List<Callback> getDropCountCallbacks(DownloadVideoDatabase_Impl database) {
        return database.mCallbacks;
    }

    public static List<Callback> getDropCallbacks(DownloadVideoDatabase_Impl database) {
        return database.mCallbacks;
    }

    public static List<Callback> getOpenCheckCallbacks(DownloadVideoDatabase_Impl database) {
        return database.mCallbacks;
    }

    public static List<Callback> getOpenCountCallbacks(DownloadVideoDatabase_Impl database) {
        return database.mCallbacks;
    }

    public static List<Callback> getOpenCallbacks(DownloadVideoDatabase_Impl database) {
        return database.mCallbacks;
    }

    /**
     * Hands the opened database to the base class, which keeps it in mDatabase.
     */
    public static void setDatabase(DownloadVideoDatabase_Impl database, SupportSQLiteDatabase db) {
        database.mDatabase = db;
    }

    /**
     * Lets the invalidation tracker set up its change tracking on the newly opened database.
     */
    public static void initInvalidationTracker(DownloadVideoDatabase_Impl database, SupportSQLiteDatabase db) {
        database.internalInitInvalidationTracker(db);
    }
}
