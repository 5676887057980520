package com.zennemex.allvideo.fastvideodownloader.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.zennemex.allvideo.fastvideodownloader.db.entity.GlobalNetworkType;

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
public final class GlobalNetworkTypeDao_Impl implements GlobalNetworkTypeDao {
  public final pg __db;

  private final jg<GlobalNetworkType> __insertionAdapterOfGlobalNetworkType;

  private final ug __preparedStmtOfDeleteAllGlobalNetworkType;

  public GlobalNetworkTypeDao_Impl(pg __db) {
    this.__db = __db;
    this.__insertionAdapterOfGlobalNetworkType = new jg<GlobalNetworkType>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL through nullif, so the table supplies the key. Any other id
        // that is already stored makes OR ABORT fail the insert.
        return "INSERT OR ABORT INTO `table_global_network_type_table` (`id`,`type`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(jh statement, GlobalNetworkType value) {
        ((oh) statement).a.bindLong(1, value.getId());
        ((oh) statement).a.bindLong(2, value.getType());
      }
    };
    this.__preparedStmtOfDeleteAllGlobalNetworkType = new ug(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_global_network_type_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(final GlobalNetworkType globalNetworkType) {
    // If the insert throws, setTransactionSuccessful is skipped, and endTransaction in finally
    // closes the transaction without the success mark.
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
    // The statement is acquired before the transaction and released in finally after
    // endTransaction. It is returned even when the delete throws.
    final jh _stmt = __preparedStmtOfDeleteAllGlobalNetworkType.acquire();
    __db.beginTransaction();
    try {
      ((ph) _stmt).v();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllGlobalNetworkType.release(_stmt);
    }
  }

  @Override
  public LiveData<List<GlobalNetworkType>> getAllGlobalNetworkType() {
    final String _sql = "SELECT * FROM table_global_network_type_table";
    final rg _statement = rg.w(_sql, 0);
    return __db.getInvalidationTracker().b(new String[]{"table_global_network_type_table"}, false, new Callable<List<GlobalNetworkType>>() {
      @Override
      public List<GlobalNetworkType> call() throws Exception {
        final Cursor _cursor = yg.c(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, so they don't depend on
          // the column order of SELECT *.
          final int _cursorIndexOfId = ff.j(_cursor, "id");
          final int _cursorIndexOfType = ff.j(_cursor, "type");
          // The list is sized from the row count so it doesn't regrow while filling.
          final List<GlobalNetworkType> _result = new ArrayList<GlobalNetworkType>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GlobalNetworkType _item;
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            // The constructor takes only type, so id is set afterwards from its own column.
            _item = new GlobalNetworkType(_tmpType);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so a failed row read does not leave it open.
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
