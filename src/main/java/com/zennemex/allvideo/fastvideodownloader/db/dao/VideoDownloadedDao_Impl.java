/*
 * Records rows of video_downloaded_table, each holding an id, a file string, a long total, a
 * boolean select flag and a path string, and reads the table back as a live list. Inserts take one
 * item, while deletes take either a list of items matched by id or the whole table. Each call runs
 * in its own transaction that commits only if the statement finishes. The boolean is kept in an
 * integer column, written as 1 or 0 and read back as true for any non-zero value. Readers are
 * refreshed through the invalidation tracker whenever the table changes.
 */
package com.zennemex.allvideo.fastvideodownloader.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.zennemex.allvideo.fastvideodownloader.db.entity.Video_Downloaded;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoDownloadedDao_Impl implements VideoDownloadedDao {
  public final RoomDatabase __db;

  private final EntityInsertionAdapter<Video_Downloaded> __insertionAdapterOfVideoDownloaded;

  private final EntityDeletionOrUpdateAdapter<Video_Downloaded> __deletionAdapterOfVideoDownloaded;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllVideoDownloaded;

  public VideoDownloadedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoDownloaded = new EntityInsertionAdapter<Video_Downloaded>(__db) {
      @Override
      public String createQuery() {
        // `select` is back-quoted because it is an SQL keyword. nullif maps an id of 0 to NULL so
        // the table picks the key, and a duplicate id aborts with an exception.
        return "INSERT OR ABORT INTO `video_downloaded_table` (`id`,`file`,`total`,`select`,`path`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Video_Downloaded value) {
        statement.bindLong(1, value.getId());
        if (value.getFile() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getFile());
        }
        statement.bindLong(3, value.getTotal());
        final int _tmp;
        // For example, a selected item binds 1 and an unselected one binds 0.
        _tmp = value.getSelect() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (value.getPath() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getPath());
        }
      }
    };
    this.__deletionAdapterOfVideoDownloaded = new EntityDeletionOrUpdateAdapter<Video_Downloaded>(__db) {
      @Override
      public String createQuery() {
        // The delete matches on id alone, so the other fields of a passed item need not match the
        // stored row.
        return "DELETE FROM `video_downloaded_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Video_Downloaded value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllVideoDownloaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM video_downloaded_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Video_Downloaded video_Downloaded) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoDownloaded.insert(video_Downloaded);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Each item is deleted by id in turn within a single transaction. If one delete throws, the
  // earlier deletes are rolled back too, and ids absent from the table are skipped without error.
  @Override
  public void deleteVideoDownloaded(final List<Video_Downloaded> video_Downloaded) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVideoDownloaded.handleMultiple(video_Downloaded);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllVideoDownloaded() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed before and released after the transaction, in finally, so it is
    // returned even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllVideoDownloaded.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllVideoDownloaded.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Video_Downloaded>> getAllVideoDownloaded() {
    final String _sql = "SELECT * FROM video_downloaded_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs again whenever video_downloaded_table changes while observed, and the pooled
    // query is released in finalize.
    return __db.getInvalidationTracker().createLiveData(new String[]{"video_downloaded_table"}, false, new Callable<List<Video_Downloaded>>() {
      @Override
      public List<Video_Downloaded> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "select");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final List<Video_Downloaded> _result = new ArrayList<Video_Downloaded>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Video_Downloaded _item;
            final String _tmpFile;
            _tmpFile = _cursor.getString(_cursorIndexOfFile);
            final long _tmpTotal;
            // total is read with getLong to keep the full range written by bindLong.
            _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
            final boolean _tmpSelect;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSelect);
            // Any non-zero value counts as selected, so a stored 1 reads as true and 0 as false.
            _tmpSelect = _tmp != 0;
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            _item = new Video_Downloaded(_tmpFile,_tmpTotal,_tmpSelect,_tmpPath);
            final int _tmpId;
            // The id is set after construction because the constructor takes only file, total,
            // select and path.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
