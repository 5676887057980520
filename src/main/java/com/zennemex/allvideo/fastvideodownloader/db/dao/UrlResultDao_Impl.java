package com.zennemex.allvideo.fastvideodownloader.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.zennemex.allvideo.fastvideodownloader.db.entity.Url_Result_;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.util.ff;
import app.util.jg;
import app.util.jh;
import app.util.oh;
import app.util.pg;
import app.util.ph;
import app.util.rg;
import app.util.ug;
import app.util.yg;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UrlResultDao_Impl implements UrlResultDao {
  public final pg __db;

  private final jg<Url_Result_> __insertionAdapterOfUrlResult;

  private final ug __preparedStmtOfDeleteAllUrlResult;

  public UrlResultDao_Impl(pg __db) {
    this.__db = __db;
    this.__insertionAdapterOfUrlResult = new jg<Url_Result_>(__db) {
      @Override
      public String createQuery() {
        // There is no id column here. OR IGNORE skips a row that breaks a table constraint instead
        // of failing, so an insert can store nothing without an error.
        return "INSERT OR IGNORE INTO `table_url_result` (`url`,`size`,`name`,`service`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(jh statement, Url_Result_ value) {
        if (value.getUrl() == null) {
          ((oh) statement).a.bindNull(1);
        } else {
          ((oh) statement).a.bindString(1, value.getUrl());
        }
        ((oh) statement).a.bindDouble(2, value.getSize());
        if (value.getName() == null) {
          ((oh) statement).a.bindNull(3);
        } else {
          ((oh) statement).a.bindString(3, value.getName());
        }
        // Service is a nullable Integer. Null goes in as SQL NULL, and the read below keeps it
        // null rather than turning it into 0.
        if (value.getService() == null) {
          ((oh) statement).a.bindNull(4);
        } else {
          ((oh) statement).a.bindLong(4, value.getService().intValue());
        }
      }
    };
    this.__preparedStmtOfDeleteAllUrlResult = new ug(__db) {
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

  // The whole list is inserted inside one transaction. An exception before
  // setTransactionSuccessful leaves none of it marked successful.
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
    // The statement is released in finally after endTransaction, so it is returned even when the
    // delete throws.
    __db.assertNotSuspendingTransaction();
    final jh _stmt = __preparedStmtOfDeleteAllUrlResult.acquire();
    __db.beginTransaction();
    try {
      ((ph) _stmt).v();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllUrlResult.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Url_Result_>> getAllUrlResult() {
    final String _sql = "SELECT * FROM table_url_result";
    final rg _statement = rg.w(_sql, 0);
    return __db.getInvalidationTracker().b(new String[]{"table_url_result"}, false, new Callable<List<Url_Result_>>() {
      @Override
      public List<Url_Result_> call() throws Exception {
        final Cursor _cursor = yg.c(__db, _statement, false, null);
        try {
          // Columns are looked up by name once, before the loop.
          final int _cursorIndexOfUrl = ff.j(_cursor, "url");
          final int _cursorIndexOfSize = ff.j(_cursor, "size");
          final int _cursorIndexOfName = ff.j(_cursor, "name");
          final int _cursorIndexOfService = ff.j(_cursor, "service");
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
            // isNull is checked first because getInt returns a plain int and cannot express a
            // missing service.
            if (_cursor.isNull(_cursorIndexOfService)) {
              _tmpService = null;
            } else {
              _tmpService = _cursor.getInt(_cursorIndexOfService);
            }
            // All four fields go through the constructor, and there is no id to set afterwards.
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
        _statement.H();
      }
    });
  }
}
