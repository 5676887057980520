/*
 * Stores rows of table_url_result with a url, a size, a name and an optional service number,
 * either one at a time or as a list, and observes the table as a live list. Unlike the other
 * tables here, rows carry no id. Inserts use OR IGNORE, so a row that clashes with a table
 * constraint is dropped without an exception. Each insert form runs inside one transaction, so a
 * list is committed together, or not at all if something other than a conflict fails.
 */
package com.zennemex.allvideo.fastvideodownloader.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.zennemex.allvideo.fastvideodownloader.db.entity.Url_Result_;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UrlResultDao_Impl implements UrlResultDao {
  public final RoomDatabase __db;

  private final EntityInsertionAdapter<Url_Result_> __insertionAdapterOfUrlResult;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUrlResult;

  public UrlResultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUrlResult = new EntityInsertionAdapter<Url_Result_>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips conflicting rows silently: inserting a list of three where one clashes
        // with a unique constraint stores two and still commits.
        return "INSERT OR IGNORE INTO `table_url_result` (`url`,`size`,`name`,`service`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Url_Result_ value) {
        if (value.getUrl() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUrl());
        }
        statement.bindDouble(2, value.getSize());
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        // service is a nullable Integer; a null is bound as SQL NULL rather than unboxed, which
        // would throw.
        if (value.getService() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getService().intValue());
        }
      }
    };
    this.__preparedStmtOfDeleteAllUrlResult = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_url_result";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Url_Result_ url_result_) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUrlResult.insert(url_result_);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Every item in the list is inserted with the same compiled statement inside one transaction; an
  // empty list commits with no rows.
  @Override
  public void insert(final List<Url_Result_> url_result_) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUrlResult.insert(url_result_);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllUrlResult() {
    __db.assertNotSuspendingTransaction();
    // This uses the same borrow-and-release pattern as the other delete-all methods: release
    // follows endTransaction in finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUrlResult.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllUrlResult.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Url_Result_>> getAllUrlResult() {
    final String _sql = "SELECT * FROM table_url_result";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query reruns whenever table_url_result changes while observed, and the pooled query is
    // released in finalize.
    return __db.getInvalidationTracker().createLiveData(new String[]{"table_url_result"}, false, new Callable<List<Url_Result_>>() {
      @Override
      public List<Url_Result_> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "service");
          final List<Url_Result_> _result = new ArrayList<Url_Result_>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Url_Result_ _item;
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final double _tmpSize;
            _tmpSize = _cursor.getDouble(_cursorIndexOfSize);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Integer _tmpService;
            // The isNull check keeps a NULL service as null; getInt alone would turn it into 0.
            if (_cursor.isNull(_cursorIndexOfService)) {
              _tmpService = null;
            } else {
              _tmpService = _cursor.getInt(_cursorIndexOfService);
            }
            // All four columns go through the constructor, and there is no id to set afterwards.
            _item = new Url_Result_(_tmpUrl,_tmpSize,_tmpName,_tmpService);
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
