/*
 * Stores, changes and reads TranslateBean rows in the TranslateBean table of the given
 * RoomDatabase. The constructor builds three statement adapters: insert-or-replace, delete by id
 * and update by id. Each write method runs one adapter inside its own transaction. The two read
 * methods run a query, turn each cursor row into a new TranslateBean, and then close the cursor
 * and release the pooled statement. Columns map to speechResultText, translateTargetText, isLeft
 * (stored as 1 or 0) and id.
 */
package com.fenmelor.calmevik.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenmelor.calmevik.bean.TranslateBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TranslateBeanDao_Impl implements TranslateBeanDao {
  /**
   * The database shared by all three adapters and both read queries.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TranslateBean> __insertionAdapterOfTranslateBean;

  private final EntityDeletionOrUpdateAdapter<TranslateBean> __deletionAdapterOfTranslateBean;

  private final EntityDeletionOrUpdateAdapter<TranslateBean> __updateAdapterOfTranslateBean;

  public TranslateBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTranslateBean = new EntityInsertionAdapter<TranslateBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so a bean whose id is still 0 is not written
        // under id 0. OR REPLACE settles a conflict by replacing the existing row.
        return "INSERT OR REPLACE INTO `TranslateBean` (`speechResultText`,`translateTargetText`,`isLeft`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TranslateBean value) {
        // Bind indexes follow the column list: 1 speech text, 2 target text, 3 isLeft, 4 id. A
        // null string is bound as SQL NULL.
        if (value.getSpeechResultText() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSpeechResultText());
        }
        if (value.getTranslateTargetText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTranslateTargetText());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0. The read methods turn any nonzero value back into true.
        _tmp = value.isLeft() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getId());
      }
    };
    this.__deletionAdapterOfTranslateBean = new EntityDeletionOrUpdateAdapter<TranslateBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TranslateBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TranslateBean value) {
        // Only the id is bound, so the other fields of the bean play no part in which row is
        // deleted.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTranslateBean = new EntityDeletionOrUpdateAdapter<TranslateBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict abort this statement instead of replacing rows.
        return "UPDATE OR ABORT `TranslateBean` SET `speechResultText` = ?,`translateTargetText` = ?,`isLeft` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TranslateBean value) {
        if (value.getSpeechResultText() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSpeechResultText());
        }
        if (value.getTranslateTargetText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTranslateTargetText());
        }
        final int _tmp;
        _tmp = value.isLeft() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getId());
        // getId is bound twice: once as the new id (4) and once as the WHERE key (5). This means
        // an update never moves a row to another id.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public long insertTranslateBean(final TranslateBean translateBean) {
    // Room throws here if the call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is the row id SQLite reports for the inserted row.
      final long _result = __insertionAdapterOfTranslateBean.insertAndReturnId(translateBean);
      // The transaction is marked successful only after the insert returns. If the insert throws,
      // the finally block ends the transaction without that mark and the work is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteTranslateBean(final TranslateBean translateBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows is 0 when no row has the bean's id.
      final int _total = __deletionAdapterOfTranslateBean.handle(translateBean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateTranslateBean(final TranslateBean person) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows is 0 when no row has the bean's id.
      final int _total = __updateAdapterOfTranslateBean.handle(person);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TranslateBean> getAllTranslateBeanList() {
    final String _sql = "Select * from TranslateBean order by id asc";
    // The statement comes from a pool with no arguments, and the finally block below must release
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied, so it must stay open while the rows are read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once before the loop. The lookup throws if the column is
      // absent.
      final int _cursorIndexOfSpeechResultText = CursorUtil.getColumnIndexOrThrow(_cursor, "speechResultText");
      final int _cursorIndexOfTranslateTargetText = CursorUtil.getColumnIndexOrThrow(_cursor, "translateTargetText");
      final int _cursorIndexOfIsLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "isLeft");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<TranslateBean> _result = new ArrayList<TranslateBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TranslateBean _item;
        final String _tmpSpeechResultText;
        if (_cursor.isNull(_cursorIndexOfSpeechResultText)) {
          _tmpSpeechResultText = null;
        } else {
          _tmpSpeechResultText = _cursor.getString(_cursorIndexOfSpeechResultText);
        }
        final String _tmpTranslateTargetText;
        if (_cursor.isNull(_cursorIndexOfTranslateTargetText)) {
          _tmpTranslateTargetText = null;
        } else {
          _tmpTranslateTargetText = _cursor.getString(_cursorIndexOfTranslateTargetText);
        }
        final boolean _tmpIsLeft;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLeft);
        _tmpIsLeft = _tmp != 0;
        // The constructor takes only the three data fields, so the id is set afterwards.
        _item = new TranslateBean(_tmpSpeechResultText,_tmpTranslateTargetText,_tmpIsLeft);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TranslateBean> getTranslateBeanById(final int[] translateBeanId) {
    // One placeholder is added per id. For {3, 7, 9} the SQL becomes "in (?,?,?)" and 3, 7 and 9
    // are bound to indexes 1 to 3. An empty array gives "in ()", which SQLite matches against no
    // rows. A null array throws when its length is read.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from TranslateBean where id in (");
    final int _inputSize = translateBeanId.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    // SQLite argument indexes start at 1.
    int _argIndex = 1;
    for (int _item : translateBeanId) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSpeechResultText = CursorUtil.getColumnIndexOrThrow(_cursor, "speechResultText");
      final int _cursorIndexOfTranslateTargetText = CursorUtil.getColumnIndexOrThrow(_cursor, "translateTargetText");
      final int _cursorIndexOfIsLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "isLeft");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<TranslateBean> _result = new ArrayList<TranslateBean>(_cursor.getCount());
      // The query has no ORDER BY, so row order is left to SQLite. A repeated id in the array does
      // not repeat its row.
      while (_cursor.moveToNext()) {
        final TranslateBean _item_1;
        final String _tmpSpeechResultText;
        if (_cursor.isNull(_cursorIndexOfSpeechResultText)) {
          _tmpSpeechResultText = null;
        } else {
          _tmpSpeechResultText = _cursor.getString(_cursorIndexOfSpeechResultText);
        }
        final String _tmpTranslateTargetText;
        if (_cursor.isNull(_cursorIndexOfTranslateTargetText)) {
          _tmpTranslateTargetText = null;
        } else {
          _tmpTranslateTargetText = _cursor.getString(_cursorIndexOfTranslateTargetText);
        }
        final boolean _tmpIsLeft;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLeft);
        _tmpIsLeft = _tmp != 0;
        _item_1 = new TranslateBean(_tmpSpeechResultText,_tmpTranslateTargetText,_tmpIsLeft);
        _item_1.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // This DAO needs no type converters.
    return Collections.emptyList();
  }
}
