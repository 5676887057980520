/*
 * Room open-helper delegate that creates, drops and checks the six app tables and forwards
 * lifecycle events to the registered RoomDatabase callbacks. Room calls createAllTables and then
 * onCreate for a new file, onValidateSchema to compare the on-disk layout with the expected one,
 * dropAllTables for a destructive migration, and onOpen once the database is usable. The CREATE
 * statements and the column maps in onValidateSchema describe the same schema and must change
 * together, or validation reports the first table that differs. Every callback loop reads its list
 * through accessors on the object held in database.
 */
package com.zennemex.allvideo.fastvideodownloader.db;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.HashSet;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressLint({"RestrictedApi"})
public class DownloadVideoDatabaseOpenCallback extends RoomOpenHelper.Delegate {
    // Set once in the constructor. Every lifecycle method uses it to reach the callback lists and
    // to hand over the opened connection.
    public final DownloadVideoDatabase_Impl database;

    // Each statement uses IF NOT EXISTS, so running it on a file that already has a table leaves
    // that table and its rows in place instead of failing.
    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        SupportSQLiteDatabase connection = db;
        String sql = "CREATE TABLE IF NOT EXISTS `video_progress_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `size` REAL NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `service` INTEGER)";
        connection.execSQL(sql);
        connection = db;
        sql = "CREATE TABLE IF NOT EXISTS `history_item_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL)";
        connection.execSQL(sql);
        connection = db;
        // select is an SQL keyword; the backticks let it be used as a column name.
        sql = "CREATE TABLE IF NOT EXISTS `video_downloaded_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file` TEXT NOT NULL, `total` INTEGER NOT NULL, `select` INTEGER NOT NULL, `path` TEXT NOT NULL)";
        connection.execSQL(sql);
        connection = db;
        sql = "CREATE TABLE IF NOT EXISTS `table_global_network_type_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL)";
        connection.execSQL(sql);
        connection = db;
        // table_web_tab and table_url_result are keyed on a text column instead of an
        // autoincrement id. A second row with the same uId or url therefore conflicts with the
        // first.
        sql = "CREATE TABLE IF NOT EXISTS `table_web_tab` (`name` TEXT NOT NULL, `url` TEXT NOT NULL, `uId` TEXT NOT NULL, `stringBitmap` TEXT NOT NULL, `popup` INTEGER NOT NULL, PRIMARY KEY(`uId`))";
        connection.execSQL(sql);
        connection = db;
        sql = "CREATE TABLE IF NOT EXISTS `table_url_result` (`url` TEXT NOT NULL, `size` REAL NOT NULL, `name` TEXT NOT NULL, `service` INTEGER, PRIMARY KEY(`url`))";
        connection.execSQL(sql);
        connection = db;
        // room_master_table holds Room's schema identity. The hash written under id 42 is what
        // Room compares on later opens to tell whether the stored schema matches this code. INSERT
        // OR REPLACE keeps a single row for that id.
        sql = "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)";
        connection.execSQL(sql);
        connection = db;
        sql = "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '078a6b872918ed3eb49c1dcf0125c7a8')";
        connection.execSQL(sql);
    }

    // Drops the six app tables, then notifies callbacks of the destructive migration. IF EXISTS
    // lets a missing table pass without stopping the rest, and room_master_table is not dropped
    // here.
    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        SupportSQLiteDatabase connection = db;
        connection.execSQL("DROP TABLE IF EXISTS `video_progress_table`");
        connection = db;
        connection.execSQL("DROP TABLE IF EXISTS `history_item_table`");
        connection = db;
        connection.execSQL("DROP TABLE IF EXISTS `video_downloaded_table`");
        connection = db;
        connection.execSQL("DROP TABLE IF EXISTS `table_global_network_type_table`");
        connection = db;
        connection.execSQL("DROP TABLE IF EXISTS `table_web_tab`");
        connection = db;
        connection.execSQL("DROP TABLE IF EXISTS `table_url_result`");
        // The null check skips notification when there is no callback list. The loop takes its
        // bound from getDropCountCallbacks and its items from getDropCallbacks, so both must
        // return the same list for the indexes to match; for example, a bound of 2 reads items 0
        // and 1.
        if (DownloadVideoDatabase_Impl.getDropCheckCallbacks(this.database) != null) {
            int i = 0;

            for (int size = DownloadVideoDatabase_Impl.getDropCountCallbacks(this.database).size(); i < size; ++i) {
                ((RoomDatabase.Callback) DownloadVideoDatabase_Impl.getDropCallbacks(this.database).get(i)).onDestructiveMigration(db);
            }
        }

    }

    // Runs after createAllTables for a new file. It passes the connection to each create callback
    // in list order, such as the one DownloadVideoDatabase registers.
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        if (DownloadVideoDatabase_Impl.getCreateCheckCallbacks(this.database) != null) {
            int i = 0;

            for (int size = DownloadVideoDatabase_Impl.getCreateCountCallbacks(this.database).size(); i < size; ++i) {
                ((RoomDatabase.Callback) DownloadVideoDatabase_Impl.getCreateCallbacks(this.database).get(i)).onCreate(db);
            }
        }

    }

    // The connection is stored and the invalidation tracker is set up before any open callback
    // runs. Callbacks that query or observe tables therefore find the database ready.
    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        DownloadVideoDatabase_Impl.setDatabase(this.database, db);
        DownloadVideoDatabase_Impl.initInvalidationTracker(this.database, db);
        if (DownloadVideoDatabase_Impl.getOpenCheckCallbacks(this.database) != null) {
            int i = 0;

            for (int size = DownloadVideoDatabase_Impl.getOpenCountCallbacks(this.database).size(); i < size; ++i) {
                ((RoomDatabase.Callback) DownloadVideoDatabase_Impl.getOpenCallbacks(this.database).get(i)).onOpen(db);
            }
        }

    }

    // Removes the triggers Room uses to keep full-text-search tables in sync before migrations
    // run, so the migration SQL does not fire them.
    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    // Compares each expected table layout with the one found in the database.
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Column arguments are name, SQL type, not-null flag, primary-key position (1 for the key
        // column, 0 for others) and default value. id is the first and only key column, and
        // service is the one nullable column, matching the INTEGER without NOT NULL in
        // createAllTables.
        HashMap progressColumns = new HashMap(6);
        progressColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        progressColumns.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        progressColumns.put("size", new TableInfo.Column("size", "REAL", true, 0, null, 1));
        progressColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        progressColumns.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
        progressColumns.put("service", new TableInfo.Column("service", "INTEGER", false, 0, null, 1));
        // The two empty sets state that no foreign keys and no indices are expected, so adding
        // either to the table needs a matching change here.
        TableInfo progressInfo = new TableInfo("video_progress_table", progressColumns, new HashSet(0), new HashSet(0));
        // TableInfo.read inspects the actual table in db. A missing table reads back with no
        // columns and so fails the comparison.
        TableInfo progressFound = TableInfo.read(db, "video_progress_table");
        if (!progressInfo.equals(progressFound)) {
            // The message names the table and its entity class and prints both layouts, so the
            // failure text shows which columns differ. The later checks build the same message by
            // concatenation.
            StringBuilder message = (new StringBuilder()).append("video_progress_table(com.zennemex.allvideo.fastvideodownloader.db.entity.VideoProgress).\n Expected:\n");
            String expectedText = String.valueOf(progressInfo);
            String text = message.append(expectedText).append("\n Found:\n").append(progressFound).toString();
            return new RoomOpenHelper.ValidationResult(false, text);
        } else {
            // Each later table is checked only when every earlier one matched. The result
            // therefore reports only the first mismatch, in the order progress, history,
            // downloaded, network type, web tab, URL result.
            HashMap historyColumns = new HashMap(4);
            historyColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            historyColumns.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
            historyColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
            historyColumns.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
            TableInfo historyInfo = new TableInfo("history_item_table", historyColumns, new HashSet(0), new HashSet(0));
            TableInfo historyFound = TableInfo.read(db, "history_item_table");
            String text;
            if (!historyInfo.equals(historyFound)) {
                text = "history_item_table(com.zennemex.allvideo.fastvideodownloader.db.entity.HistoryItem).\n Expected:\n"
                        + String.valueOf(historyInfo) + "\n Found:\n" + String.valueOf(historyFound);
                return new RoomOpenHelper.ValidationResult(false, text);
            } else {
                HashMap downloadedColumns = new HashMap(5);
                downloadedColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                downloadedColumns.put("file", new TableInfo.Column("file", "TEXT", true, 0, null, 1));
                downloadedColumns.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, 1));
                downloadedColumns.put("select", new TableInfo.Column("select", "INTEGER", true, 0, null, 1));
                downloadedColumns.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                TableInfo downloadedInfo = new TableInfo("video_downloaded_table", downloadedColumns, new HashSet(0), new HashSet(0));
                TableInfo downloadedFound = TableInfo.read(db, "video_downloaded_table");
                if (!downloadedInfo.equals(downloadedFound)) {
                    text = "video_downloaded_table(com.zennemex.allvideo.fastvideodownloader.db.entity.VideoDownloaded).\n Expected:\n"
                            + String.valueOf(downloadedInfo) + "\n Found:\n" + String.valueOf(downloadedFound);
                    return new RoomOpenHelper.ValidationResult(false, text);
                } else {
                    HashMap networkTypeColumns = new HashMap(2);
                    networkTypeColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                    networkTypeColumns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                    TableInfo networkTypeInfo = new TableInfo("table_global_network_type_table", networkTypeColumns, new HashSet(0), new HashSet(0));
                    TableInfo networkTypeFound = TableInfo.read(db, "table_global_network_type_table");
                    if (!networkTypeInfo.equals(networkTypeFound)) {
                        StringBuilder message = (new StringBuilder()).append("table_global_network_type_table(com.zennemex.allvideo.fastvideodownloader.db.entity.GlobalNetworkType).\n Expected:\n");
                        String expectedText = String.valueOf(networkTypeInfo);
                        text = message.append(expectedText).append("\n Found:\n").append(networkTypeFound).toString();
                        return new RoomOpenHelper.ValidationResult(false, text);
                    } else {
                        HashMap webTabColumns = new HashMap(5);
                        webTabColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                        webTabColumns.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                        // uId has key position 1, agreeing with PRIMARY KEY(`uId`) in
                        // createAllTables even though it is the third column.
                        webTabColumns.put("uId", new TableInfo.Column("uId", "TEXT", true, 1, null, 1));
                        webTabColumns.put("stringBitmap", new TableInfo.Column("stringBitmap", "TEXT", true, 0, null, 1));
                        webTabColumns.put("popup", new TableInfo.Column("popup", "INTEGER", true, 0, null, 1));
                        TableInfo webTabInfo = new TableInfo("table_web_tab", webTabColumns, new HashSet(0), new HashSet(0));
                        TableInfo webTabFound = TableInfo.read(db, "table_web_tab");
                        if (!webTabInfo.equals(webTabFound)) {
                            text = "table_web_tab(com.zennemex.allvideo.fastvideodownloader.db.entity.WebTab).\n Expected:\n"
                                    + String.valueOf(webTabInfo) + "\n Found:\n" + String.valueOf(webTabFound);
                            return new RoomOpenHelper.ValidationResult(false, text);
                        } else {
                            HashMap urlResultColumns = new HashMap(4);
                            // url is this table's primary key. Renaming it means changing the
                            // CREATE statement, this map and the key position together.
                            urlResultColumns.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, 1));
                            urlResultColumns.put("size", new TableInfo.Column("size", "REAL", true, 0, null, 1));
                            urlResultColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                            urlResultColumns.put("service", new TableInfo.Column("service", "INTEGER", false, 0, null, 1));
                            TableInfo urlResultInfo = new TableInfo("table_url_result", urlResultColumns, new HashSet(0), new HashSet(0));
                            TableInfo urlResultFound = TableInfo.read(db, "table_url_result");
                            if (!urlResultInfo.equals(urlResultFound)) {
                                StringBuilder message = (new StringBuilder()).append("table_url_result(com.zennemex.allvideo.fastvideodownloader.db.entity.UrlResult).\n Expected:\n");
                                String expectedText = String.valueOf(urlResultInfo);
                                text = message.append(expectedText).append("\n Found:\n").append(urlResultFound).toString();
                                return new RoomOpenHelper.ValidationResult(false, text);
                            } else {
                                // Reached only when all six tables matched, so no message is
                                // needed.
                                return new RoomOpenHelper.ValidationResult(true, null);
                            }
                        }
                    }
                }
            }
        }
    }

    // version is handed to the Delegate base, where Room keeps it as the schema version this
    // helper describes.
    public DownloadVideoDatabaseOpenCallback(DownloadVideoDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }
}
