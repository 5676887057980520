/*
 * Stores rows of table_global_network_type_table, each an id and an integer type, and reads them
 * back as a live list. Insert and delete-all each open their own transaction on the shared
 * database handle. Each commits only after its statement succeeds and ends the transaction in a
 * finally block, so a thrown exception rolls the change back. Reads go through the database's
 * invalidation tracker, so observers receive a freshly built list each time the table changes.
 */
package com.zennemex.allvideo.fastvideodownloader.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.zennemex.allvideo.fastvideodownloader.db.entity.GlobalNetworkType;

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
public final class GlobalNetworkTypeDao_Impl implements GlobalNetworkTypeDao {
  public final RoomDatabase __db;

  private final EntityInsertionAdapter<GlobalNetworkType> __insertionAdapterOfGlobalNetworkType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllGlobalNetworkType;

  public GlobalNetworkTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGlobalNetworkType = new EntityInsertionAdapter<GlobalNetworkType>(__db) {
      @Override
      public String createQuery() {
        // nullif sends an id of 0 as NULL, so SQLite can assign the key instead of storing 0. OR
        // ABORT makes a duplicate id throw, which skips setTransactionSuccessful and leaves the
        // insert rolled back.
        return "INSERT OR ABORT INTO `table_global_network_type_table` (`id`,`type`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, GlobalNetworkType value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getType());
      }
    };
    this.__preparedStmtOfDeleteAllGlobalNetworkType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_global_network_type_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(final GlobalNetworkType globalNetworkType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGlobalNetworkType.insert(globalNetworkType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllGlobalNetworkType() {
    __db.assertNotSuspendingTransaction();
    // The compiled DELETE is borrowed before the transaction and given back in the finally block
    // after endTransaction, so it returns to the shared statement even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGlobalNetworkType.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllGlobalNetworkType.release(_stmt);
    }
  }

  @Override
  public LiveData<List<GlobalNetworkType>> getAllGlobalNetworkType() {
    final String _sql = "SELECT * FROM table_global_network_type_table";
    // The query has no bind arguments, hence the count of 0. The pooled query object is released
    // in finalize below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable reruns whenever table_global_network_type_table changes while the LiveData is
    // active; false means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"table_global_network_type_table"}, false, new Callable<List<GlobalNetworkType>>() {
      @Override
      public List<GlobalNetworkType> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A missing column throws here instead of producing a bad index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // An empty table yields an empty list, never null.
          final List<GlobalNetworkType> _result = new ArrayList<GlobalNetworkType>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GlobalNetworkType _item;
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item = new GlobalNetworkType(_tmpType);
            final int _tmpId;
            // The id is not a constructor argument, so it is set after the item is built from its
            // type.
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
