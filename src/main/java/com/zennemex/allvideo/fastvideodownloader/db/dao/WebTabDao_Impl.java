/*
 * Stores and reads WebTab rows in table_web_tab through Room, keying deletes and updates on the
 * uId string column rather than a numeric id. The constructor builds an insert adapter, a delete
 * adapter and an update adapter, each mapping WebTab getters to numbered placeholders, plus a
 * shared statement that empties the table. Every write runs in its own transaction that is marked
 * successful only if the statement did not throw, so a failure rolls back. getAllWebTab returns
 * LiveData that re-runs the select each time the invalidation tracker sees table_web_tab change.
 */
package com.zennemex.allvideo.fastvideodownloader.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.zennemex.allvideo.fastvideodownloader.db.entity.WebTab;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WebTabDao_Impl implements WebTabDao {
    public final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<WebTab> __deletionAdapterOfWebTab;
    private final EntityInsertionAdapter<WebTab> __insertionAdapterOfWebTab;
    private final EntityDeletionOrUpdateAdapter<WebTab> __updateAdapterOfWebTab;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllWebTab;

    public WebTabDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfWebTab = new EntityInsertionAdapter<WebTab>(roomDatabase) {
            @Override
            public String createQuery() {
                // No placeholder is wrapped in nullif here, so every column, uId included, is
                // written as given. OR ABORT makes any constraint conflict throw.
                return "INSERT OR ABORT INTO `table_web_tab` (`name`,`url`,`uId`,`stringBitmap`,`popup`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, WebTab webTab) {
                // A null string field is bound with bindNull instead of bindString. The same
                // pattern repeats for url, uId and stringBitmap.
                if (webTab.getName() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, webTab.getName());
                }
                if (webTab.getUrl() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, webTab.getUrl());
                }
                if (webTab.getUId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, webTab.getUId());
                }
                if (webTab.getStringBitmap() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, webTab.getStringBitmap());
                }
                // popup is stored as an integer, with true written as 1 and false as 0.
                supportSQLiteStatement.bindLong(5, webTab.getPopup() ? 1 : 0);
            }
        };
        this.__deletionAdapterOfWebTab = new EntityDeletionOrUpdateAdapter<WebTab>(roomDatabase) {
            @Override
            public String createQuery() {
                // Rows are matched by uId. A tab with a null uId binds NULL, and because uId =
                // NULL is never true in SQL, no row is deleted.
                return "DELETE FROM `table_web_tab` WHERE `uId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, WebTab webTab) {
                if (webTab.getUId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, webTab.getUId());
                }
            }
        };
        this.__updateAdapterOfWebTab = new EntityDeletionOrUpdateAdapter<WebTab>(roomDatabase) {
            @Override
            public String createQuery() {
                // uId is both written (placeholder 3) and used to find the row (placeholder 6),
                // both from getUId, so it is rewritten to the same value. A null uId matches no
                // row and updates nothing.
                return "UPDATE OR ABORT `table_web_tab` SET `name` = ?,`url` = ?,`uId` = ?,`stringBitmap` = ?,`popup` = ? WHERE `uId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, WebTab webTab) {
                if (webTab.getName() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, webTab.getName());
                }
                if (webTab.getUrl() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, webTab.getUrl());
                }
                if (webTab.getUId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, webTab.getUId());
                }
                if (webTab.getStringBitmap() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, webTab.getStringBitmap());
                }
                supportSQLiteStatement.bindLong(5, webTab.getPopup() ? 1 : 0);
                // Placeholder 6 repeats the uId for the WHERE clause and must read the same value
                // as placeholder 3.
                if (webTab.getUId() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, webTab.getUId());
                }
            }
        };
        this.__preparedStmtOfDeleteAllWebTab = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM table_web_tab";
            }
        };
    }

    @Override
    public void insert(WebTab webTab) {
        // Room rejects this blocking call while a suspending transaction is active. If the insert
        // throws, the success mark is skipped and the transaction rolls back in finally.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfWebTab.insert(webTab);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteWebTab(WebTab webTab) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle binds the uId and runs the delete, and the affected-row count it returns is
            // discarded here.
            this.__deletionAdapterOfWebTab.handle(webTab);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateWebTab(WebTab webTab) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfWebTab.handle(webTab);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public LiveData<List<WebTab>> getAllWebTab() {
        // Acquired once with zero bind arguments and reused by every re-run of the callable below.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM table_web_tab", 0);
        // Only writes to table_web_tab trigger a re-query, and false means the callable does not
        // run inside a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"table_web_tab"}, false, new Callable<List<WebTab>>() {
            
            @Override
            public List<WebTab> call() {
                Cursor query = DBUtil.query(WebTabDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndex = CursorUtil.getColumnIndex(query, "name");
                    int columnIndex2 = CursorUtil.getColumnIndex(query, "url");
                    int columnIndex3 = CursorUtil.getColumnIndex(query, "uId");
                    int columnIndex4 = CursorUtil.getColumnIndex(query, "stringBitmap");
                    int columnIndex5 = CursorUtil.getColumnIndex(query, "popup");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Column indexes are looked up once before the loop. popup is turned back
                        // into a boolean with != 0, so any nonzero stored value reads as true; a
                        // stored 2, for example, becomes true.
                        arrayList.add(new WebTab(query.getString(columnIndex), query.getString(columnIndex2), query.getString(columnIndex3), query.getString(columnIndex4), query.getInt(columnIndex5) != 0));
                    }
                    return arrayList;
                } finally {
                    // Closing in finally frees the cursor even if building a WebTab throws.
                    query.close();
                }
            }

            
            @Override
            public final void finalize() {
                // The query is released only when this callable is garbage-collected, since each
                // re-run needs it.
                acquire.release();
            }
        });
    }

    @Override
    public void deleteAllWebTab() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and is released on both the
        // success and failure paths so later calls can reuse it.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAllWebTab.acquire();
        this.__db.beginTransaction();
        SupportSQLiteStatement statement = acquire;
        try {
            statement.execute();
            this.__db.setTransactionSuccessful();
        } catch (Throwable th) {
            // On failure the transaction ends without the success mark, which rolls back the
            // delete, and the statement is released before the error is rethrown.
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAllWebTab.release(acquire);
            throw th;
        }
        this.__db.endTransaction();
        this.__preparedStmtOfDeleteAllWebTab.release(statement);
    }
}
