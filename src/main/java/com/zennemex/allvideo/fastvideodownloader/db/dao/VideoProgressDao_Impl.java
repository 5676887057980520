/*
 * Stores and reads video_progress_table rows for Video_Progress objects through Room, and runs
 * each write inside its own database transaction. The constructor builds an insert adapter, a
 * delete adapter and an update adapter. Each pairs a fixed SQL statement with a bind method that
 * copies object fields into numbered placeholders, and a shared statement empties the table. Every
 * write method wraps its statement in begin, mark-successful and end steps, so a throwing
 * statement skips the success mark and the change is rolled back. getAllVideoProgress returns
 * LiveData that re-runs the select whenever the invalidation tracker reports a change to
 * video_progress_table.
 */
package com.zennemex.allvideo.fastvideodownloader.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.zennemex.allvideo.fastvideodownloader.db.entity.Video_Progress;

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
public final class VideoProgressDao_Impl implements VideoProgressDao {
    // Shared by every method, including the LiveData callable, which reaches it through the outer
    // instance.
    public final RoomDatabase __db;

    private final EntityDeletionOrUpdateAdapter<Video_Progress> __deletionAdapterOfVideoProgress;

    // Each adapter keeps one prepared statement for reuse across calls, and its bind method
    // refills the placeholders for each object.
    private final EntityInsertionAdapter<Video_Progress> __insertionAdapterOfVideoProgress;

    private final EntityDeletionOrUpdateAdapter<Video_Progress> __updateAdapterOfVideoProgress;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllVideoProgress;

    public VideoProgressDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfVideoProgress = new EntityInsertionAdapter<Video_Progress>(roomDatabase) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so id 0 is written as NULL while id 5
                // is written as 5. OR ABORT makes a conflicting row throw instead of replacing or
                // skipping it.
                return "INSERT OR ABORT INTO `video_progress_table` (`id`,`url`,`size`,`name`,`path`,`service`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Video_Progress videoProgress) {
                // Placeholder numbers follow the column order in createQuery, so changing one side
                // without the other stores values in the wrong columns.
                supportSQLiteStatement.bindLong(1, videoProgress.getId());
                if (videoProgress.getUrl() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, videoProgress.getUrl());
                }
                // size is a primitive double, so it is bound without the null check the object
                // fields need.
                supportSQLiteStatement.bindDouble(3, videoProgress.getSize());
                if (videoProgress.getName() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, videoProgress.getName());
                }
                if (videoProgress.getPath() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, videoProgress.getPath());
                }
                // service is a nullable Integer. Null becomes SQL NULL, and any other value is
                // widened to long for bindLong.
                if (videoProgress.getService() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindLong(6, (long) videoProgress.getService().intValue());
                }
            }
        };
        this.__deletionAdapterOfVideoProgress = new EntityDeletionOrUpdateAdapter<Video_Progress>(roomDatabase) {
            @Override
            public String createQuery() {
                // Rows are matched only by id, and the other fields of the passed object are
                // ignored.
                return "DELETE FROM `video_progress_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Video_Progress videoProgress) {
                supportSQLiteStatement.bindLong(1, videoProgress.getId());
            }
        };
        this.__updateAdapterOfVideoProgress = new EntityDeletionOrUpdateAdapter<Video_Progress>(roomDatabase) {
            @Override
            public String createQuery() {
                // The id appears twice: placeholder 1 writes the new value and placeholder 7 picks
                // the row. Both come from getId, so the key is rewritten to itself. When no row
                // has that id, nothing changes and nothing throws.
                return "UPDATE OR ABORT `video_progress_table` SET `id` = ?,`url` = ?,`size` = ?,`name` = ?,`path` = ?,`service` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Video_Progress videoProgress) {
                supportSQLiteStatement.bindLong(1, videoProgress.getId());
                if (videoProgress.getUrl() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, videoProgress.getUrl());
                }
                supportSQLiteStatement.bindDouble(3, videoProgress.getSize());
                if (videoProgress.getName() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, videoProgress.getName());
                }
                if (videoProgress.getPath() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, videoProgress.getPath());
                }
                if (videoProgress.getService() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindLong(6, (long) videoProgress.getService().intValue());
                }
                supportSQLiteStatement.bindLong(7, videoProgress.getId());
            }
        };
        this.__preparedStmtOfDeleteAllVideoProgress = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM video_progress_table";
            }
        };
    }

    @Override
    public void insert(Video_Progress videoProgress) {
        // Room rejects this blocking call while a suspending, coroutine-based transaction is
        // active.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls the transaction back.
            this.__insertionAdapterOfVideoProgress.insert(videoProgress);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteVideoProgress(Video_Progress videoProgress) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfVideoProgress.handle(videoProgress);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateVideoProgress(Video_Progress videoProgress) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfVideoProgress.handle(videoProgress);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insert(List<Video_Progress> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list goes into one transaction, so one aborted row also rolls back the
            // rows inserted before it in the same call. An empty list commits an empty
            // transaction.
            this.__insertionAdapterOfVideoProgress.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public LiveData<List<Video_Progress>> getAllVideoProgress() {
        // The query is acquired once with zero bind arguments and is reused by every re-run of the
        // callable below.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM video_progress_table", 0);
        // The table-name array tells the invalidation tracker which writes trigger a re-query, and
        // false means the callable does not run inside a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"video_progress_table"}, false, new Callable<List<Video_Progress>>() {
            
            @Override
            public List<Video_Progress> call() {
                Cursor query = DBUtil.query(VideoProgressDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndex = CursorUtil.getColumnIndex(query, "id");
                    int columnIndex2 = CursorUtil.getColumnIndex(query, "url");
                    int columnIndex3 = CursorUtil.getColumnIndex(query, "size");
                    int columnIndex4 = CursorUtil.getColumnIndex(query, "name");
                    int columnIndex5 = CursorUtil.getColumnIndex(query, "path");
                    int columnIndex6 = CursorUtil.getColumnIndex(query, "service");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // service is read through an isNull check, so a stored NULL comes back as
                        // null rather than 0.
                        Video_Progress video_Progress = new Video_Progress(query.getString(columnIndex2), query.getDouble(columnIndex3), query.getString(columnIndex4), query.getString(columnIndex5), query.isNull(columnIndex6) ? null : Integer.valueOf(query.getInt(columnIndex6)));
                        // id is not a constructor argument, so it is set after construction from
                        // the id column.
                        video_Progress.setId(query.getInt(columnIndex));
                        arrayList.add(video_Progress);
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            
            @Override
            public final void finalize() {
                // The shared query is released only when this callable is garbage-collected, not
                // after each run, because later re-runs still bind and execute it.
                acquire.release();
            }
        });
    }

    @Override
    public void deleteAllVideoProgress() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and must be released on both
        // paths so later callers can reuse it.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAllVideoProgress.acquire();
        this.__db.beginTransaction();
        SupportSQLiteStatement statement = acquire;
        try {
            statement.execute();
            this.__db.setTransactionSuccessful();
        } catch (Throwable th) {
            // On failure the transaction ends without the success mark, which rolls back the
            // delete, and the statement is released before the error is rethrown.
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAllVideoProgress.release(acquire);
            throw th;
        }
        this.__db.endTransaction();
        this.__preparedStmtOfDeleteAllVideoProgress.release(statement);
    }
}
