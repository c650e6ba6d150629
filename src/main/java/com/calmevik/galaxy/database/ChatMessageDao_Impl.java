/*
 * Stores ChatMessage rows in the chat_messages table of the RoomDatabase passed to the
 * constructor, and reads them back. Writes use adapters and one shared delete statement that the
 * constructor builds once, and each write runs in its own transaction. Reads take a pooled
 * RoomSQLiteQuery, bind its arguments and run it through DBUtil, then copy every column of each
 * cursor row into a new ChatMessage. Every DAO method first asserts that it is not running inside
 * a suspending transaction.
 */
package com.calmevik.galaxy.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatMessageDao_Impl implements ChatMessageDao {
  // Every adapter, statement and query in this class runs against this one database.
  private final RoomDatabase __db;

  // Built once here and reused by each insert call; its SQL comes from createQuery below.
  private final EntityInsertionAdapter<ChatMessage> __insertionAdapterOfChatMessage;

  // Matches rows by id only, so the other fields of the ChatMessage passed in play no part in a
  // delete.
  private final EntityDeletionOrUpdateAdapter<ChatMessage> __deletionAdapterOfChatMessage;

  // One compiled statement pooled across deleteAll calls; each call must acquire it and then
  // release it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ChatMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatMessage = new EntityInsertionAdapter<ChatMessage>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so a message with id 0 is written without an id
        // of its own. OR REPLACE means a nonzero id that already exists replaces that row. For
        // example, id 0 binds as NULL, while id 7 overwrites row 7 if there is one.
        return "INSERT OR REPLACE INTO `chat_messages` (`id`,`send_content`,`receive_content`,`reason_content`,`thinking_time`,`model_id`,`online_search_results`,`uid`,`value1`,`value2`,`value3`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessage value) {
        stmt.bindLong(1, value.id);
        if (value.sendContent == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.sendContent);
        }
        if (value.receiveContent == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.receiveContent);
        }
        if (value.reasonContent == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.reasonContent);
        }
        // These three fields are bound as numbers with no null branch, unlike the text columns
        // around them.
        stmt.bindLong(5, value.thinkingTime);
        stmt.bindLong(6, value.modelId);
        if (value.onlineSearchResults == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.onlineSearchResults);
        }
        stmt.bindLong(8, value.uid);
        if (value.value1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.value1);
        }
        if (value.value2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.value2);
        }
        if (value.value3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.value3);
        }
      }
    };
    this.__deletionAdapterOfChatMessage = new EntityDeletionOrUpdateAdapter<ChatMessage>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `chat_messages` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessage value) {
        // The only argument is the id for the WHERE clause.
        stmt.bindLong(1, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chat_messages";
        return _query;
      }
    };
  }

  // If the adapter throws, setTransactionSuccessful is never reached, so endTransaction rolls the
  // insert back.
  @Override
  public void insert(final ChatMessage chatMessage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatMessage.insert(chatMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ChatMessage chatMessage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChatMessage.handle(chatMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins. It is released in the finally block
    // after endTransaction, so it goes back to the pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ChatMessage> getAllChatMessages() {
    final String _sql = "SELECT * FROM chat_messages";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the table has lost a column, instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSendContent = CursorUtil.getColumnIndexOrThrow(_cursor, "send_content");
      final int _cursorIndexOfReceiveContent = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_content");
      final int _cursorIndexOfReasonContent = CursorUtil.getColumnIndexOrThrow(_cursor, "reason_content");
      final int _cursorIndexOfThinkingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "thinking_time");
      final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "model_id");
      final int _cursorIndexOfOnlineSearchResults = CursorUtil.getColumnIndexOrThrow(_cursor, "online_search_results");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfValue1 = CursorUtil.getColumnIndexOrThrow(_cursor, "value1");
      final int _cursorIndexOfValue2 = CursorUtil.getColumnIndexOrThrow(_cursor, "value2");
      final int _cursorIndexOfValue3 = CursorUtil.getColumnIndexOrThrow(_cursor, "value3");
      // The list is sized up front from the cursor's row count.
      final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatMessage _item;
        _item = new ChatMessage();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // Each text column is checked with isNull first, so a SQL NULL becomes a Java null. The
        // numeric columns are read straight with getInt.
        if (_cursor.isNull(_cursorIndexOfSendContent)) {
          _item.sendContent = null;
        } else {
          _item.sendContent = _cursor.getString(_cursorIndexOfSendContent);
        }
        if (_cursor.isNull(_cursorIndexOfReceiveContent)) {
          _item.receiveContent = null;
        } else {
          _item.receiveContent = _cursor.getString(_cursorIndexOfReceiveContent);
        }
        if (_cursor.isNull(_cursorIndexOfReasonContent)) {
          _item.reasonContent = null;
        } else {
          _item.reasonContent = _cursor.getString(_cursorIndexOfReasonContent);
        }
        _item.thinkingTime = _cursor.getInt(_cursorIndexOfThinkingTime);
        _item.modelId = _cursor.getInt(_cursorIndexOfModelId);
        if (_cursor.isNull(_cursorIndexOfOnlineSearchResults)) {
          _item.onlineSearchResults = null;
        } else {
          _item.onlineSearchResults = _cursor.getString(_cursorIndexOfOnlineSearchResults);
        }
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        if (_cursor.isNull(_cursorIndexOfValue1)) {
          _item.value1 = null;
        } else {
          _item.value1 = _cursor.getString(_cursorIndexOfValue1);
        }
        if (_cursor.isNull(_cursorIndexOfValue2)) {
          _item.value2 = null;
        } else {
          _item.value2 = _cursor.getString(_cursorIndexOfValue2);
        }
        if (_cursor.isNull(_cursorIndexOfValue3)) {
          _item.value3 = null;
        } else {
          _item.value3 = _cursor.getString(_cursorIndexOfValue3);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one page of a uid's messages, newest id first. For example, offset 20 with number 10
  // skips that uid's 20 highest ids and returns the next 10. In SQLite a negative LIMIT means no
  // limit, so number -1 returns every row after the offset.
  @Override
  public List<ChatMessage> getChatMessagesByPage(final int offset, final int number,
      final int uid) {
    final String _sql = "SELECT * FROM chat_messages WHERE uid = ? ORDER BY id DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Arguments are bound in the order their placeholders appear in the SQL (uid, then LIMIT, then
    // OFFSET), not in the method's parameter order.
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, number);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSendContent = CursorUtil.getColumnIndexOrThrow(_cursor, "send_content");
      final int _cursorIndexOfReceiveContent = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_content");
      final int _cursorIndexOfReasonContent = CursorUtil.getColumnIndexOrThrow(_cursor, "reason_content");
      final int _cursorIndexOfThinkingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "thinking_time");
      final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "model_id");
      final int _cursorIndexOfOnlineSearchResults = CursorUtil.getColumnIndexOrThrow(_cursor, "online_search_results");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfValue1 = CursorUtil.getColumnIndexOrThrow(_cursor, "value1");
      final int _cursorIndexOfValue2 = CursorUtil.getColumnIndexOrThrow(_cursor, "value2");
      final int _cursorIndexOfValue3 = CursorUtil.getColumnIndexOrThrow(_cursor, "value3");
      // Same mapping as in getAllChatMessages. The list keeps the id DESC order of the query.
      final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatMessage _item;
        _item = new ChatMessage();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfSendContent)) {
          _item.sendContent = null;
        } else {
          _item.sendContent = _cursor.getString(_cursorIndexOfSendContent);
        }
        if (_cursor.isNull(_cursorIndexOfReceiveContent)) {
          _item.receiveContent = null;
        } else {
          _item.receiveContent = _cursor.getString(_cursorIndexOfReceiveContent);
        }
        if (_cursor.isNull(_cursorIndexOfReasonContent)) {
          _item.reasonContent = null;
        } else {
          _item.reasonContent = _cursor.getString(_cursorIndexOfReasonContent);
        }
        _item.thinkingTime = _cursor.getInt(_cursorIndexOfThinkingTime);
        _item.modelId = _cursor.getInt(_cursorIndexOfModelId);
        if (_cursor.isNull(_cursorIndexOfOnlineSearchResults)) {
          _item.onlineSearchResults = null;
        } else {
          _item.onlineSearchResults = _cursor.getString(_cursorIndexOfOnlineSearchResults);
        }
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        if (_cursor.isNull(_cursorIndexOfValue1)) {
          _item.value1 = null;
        } else {
          _item.value1 = _cursor.getString(_cursorIndexOfValue1);
        }
        if (_cursor.isNull(_cursorIndexOfValue2)) {
          _item.value2 = null;
        } else {
          _item.value2 = _cursor.getString(_cursorIndexOfValue2);
        }
        if (_cursor.isNull(_cursorIndexOfValue3)) {
          _item.value3 = null;
        } else {
          _item.value3 = _cursor.getString(_cursorIndexOfValue3);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns null when no row has the given id. Only the first cursor row is mapped.
  @Override
  public ChatMessage getMessageById(final int id) {
    final String _sql = "SELECT * FROM chat_messages WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSendContent = CursorUtil.getColumnIndexOrThrow(_cursor, "send_content");
      final int _cursorIndexOfReceiveContent = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_content");
      final int _cursorIndexOfReasonContent = CursorUtil.getColumnIndexOrThrow(_cursor, "reason_content");
      final int _cursorIndexOfThinkingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "thinking_time");
      final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "model_id");
      final int _cursorIndexOfOnlineSearchResults = CursorUtil.getColumnIndexOrThrow(_cursor, "online_search_results");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfValue1 = CursorUtil.getColumnIndexOrThrow(_cursor, "value1");
      final int _cursorIndexOfValue2 = CursorUtil.getColumnIndexOrThrow(_cursor, "value2");
      final int _cursorIndexOfValue3 = CursorUtil.getColumnIndexOrThrow(_cursor, "value3");
      final ChatMessage _result;
      // moveToFirst returns false on an empty cursor, which leads to the null branch.
      if (_cursor.moveToFirst()) {
        _result = new ChatMessage();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfSendContent)) {
          _result.sendContent = null;
        } else {
          _result.sendContent = _cursor.getString(_cursorIndexOfSendContent);
        }
        if (_cursor.isNull(_cursorIndexOfReceiveContent)) {
          _result.receiveContent = null;
        } else {
          _result.receiveContent = _cursor.getString(_cursorIndexOfReceiveContent);
        }
        if (_cursor.isNull(_cursorIndexOfReasonContent)) {
          _result.reasonContent = null;
        } else {
          _result.reasonContent = _cursor.getString(_cursorIndexOfReasonContent);
        }
        _result.thinkingTime = _cursor.getInt(_cursorIndexOfThinkingTime);
        _result.modelId = _cursor.getInt(_cursorIndexOfModelId);
        if (_cursor.isNull(_cursorIndexOfOnlineSearchResults)) {
          _result.onlineSearchResults = null;
        } else {
          _result.onlineSearchResults = _cursor.getString(_cursorIndexOfOnlineSearchResults);
        }
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        if (_cursor.isNull(_cursorIndexOfValue1)) {
          _result.value1 = null;
        } else {
          _result.value1 = _cursor.getString(_cursorIndexOfValue1);
        }
        if (_cursor.isNull(_cursorIndexOfValue2)) {
          _result.value2 = null;
        } else {
          _result.value2 = _cursor.getString(_cursorIndexOfValue2);
        }
        if (_cursor.isNull(_cursorIndexOfValue3)) {
          _result.value3 = null;
        } else {
          _result.value3 = _cursor.getString(_cursorIndexOfValue3);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO needs no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
