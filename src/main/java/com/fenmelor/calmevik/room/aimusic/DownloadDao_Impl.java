/*
 * Maps DownloadTaskEntity rows in download_tasks to and from SQLite through Room. Writes go
 * through one insertion adapter and four shared statements, all created once in the constructor
 * and reused; each call acquires its statement, binds it, runs it and releases it. Reads either
 * run once on the calling thread and close their cursor at once, or return LiveData that Room
 * re-queries when download_tasks changes. Each list read turns rows into entities through
 * readTasks, and the status text written by DownloadConverter.fromStatus must match the literal
 * names that several queries compare against.
 */
package com.fenmelor.calmevik.room.aimusic;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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
import java.util.concurrent.Callable;

/**
 * Room DAO for the download_tasks table, in the form of the tree's other *_Impl classes. Each
 * write runs in its own transaction; statuses are stored by name through DownloadConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadDao_Impl implements DownloadDao {
  // Database that every statement here is compiled against and that every transaction is opened
  // on.
  private final RoomDatabase __db;

  // Inserts a whole task; built once and reused for every insert.
  private final EntityInsertionAdapter<DownloadTaskEntity> __insertionAdapterOfDownloadTaskEntity;

  // Room hands out one compiled statement per shared query and expects it back through release
  // after each use, so acquire and release must stay paired.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProgress;

  private final SharedSQLiteStatement __preparedStmtOfResetDownloadingStatusToPaused;

  public DownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadTaskEntity = new EntityInsertionAdapter<DownloadTaskEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a task whose id already exists replaces the old row entirely, so
        // every column, including progress, takes the new entity's values. The eighteen
        // placeholders are bound by position in bind below, so column order here and index order
        // there must stay in step.
        return "INSERT OR REPLACE INTO `download_tasks` (`id`, `songName`, `downloadUrl`, `localPath`, `iconUrl`, `style`, `modelName`, `creatorName`, `bgGradient`, `coverUrlLarge`, `playCount`, `favoriteCount`, `shareCount`, `lyricsUrl`, `status`, `totalBytes`, `downloadedBytes`, `createTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadTaskEntity value) {
        // The entity's songId is the table's id column; the delete and update queries look tasks
        // up by this value.
        stmt.bindLong(1, value.songId);
        // Each nullable text field binds SQL NULL when the entity holds null, so the row keeps a
        // real NULL that readTasks turns back into null.
        if (value.songName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.songName);
        }
        if (value.downloadUrl == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.downloadUrl);
        }
        if (value.localPath == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.localPath);
        }
        if (value.iconUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.iconUrl);
        }
        if (value.style == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.style);
        }
        if (value.modelName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.modelName);
        }
        if (value.creatorName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.creatorName);
        }
        if (value.bgGradient == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.bgGradient);
        }
        if (value.coverUrlLarge == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.coverUrlLarge);
        }
        // Int counts widen to long for bindLong; readTasks reads them back with getInt.
        stmt.bindLong(11, value.playCount);
        stmt.bindLong(12, value.favoriteCount);
        stmt.bindLong(13, value.shareCount);
        if (value.lyricsUrl == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.lyricsUrl);
        }
        // Status goes in as the text from DownloadConverter.fromStatus; the fixed strings
        // 'PENDING', 'DOWNLOADING', 'PAUSED' and 'COMPLETED' in the queries below match rows only
        // if the converter writes exactly those names.
        stmt.bindString(15, DownloadConverter.fromStatus(value.status));
        stmt.bindLong(16, value.totalBytes);
        stmt.bindLong(17, value.downloadedBytes);
        stmt.bindLong(18, value.createTime);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deleting an id that is not present changes zero rows and raises no error.
        return "DELETE FROM download_tasks WHERE id = ?";
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE download_tasks SET status = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfUpdateProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Size, progress and status change in one statement, so the row never holds new byte
        // counts with the old status. Placeholder order: total, downloaded, status, id.
        return "UPDATE download_tasks SET totalBytes = ?, downloadedBytes = ?, status = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfResetDownloadingStatusToPaused = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes no arguments and touches every DOWNLOADING row at once; with three tasks
        // downloading, all three become PAUSED. It matches by literal text, so it depends on the
        // stored status names.
        return "UPDATE download_tasks SET status = 'PAUSED' WHERE status = 'DOWNLOADING'";
      }
    };
  }

  @Override
  public void insert(final DownloadTaskEntity task) {
    // Room's check that this blocking call is not made from inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
      // back.
      __insertionAdapterOfDownloadTaskEntity.insert(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long taskId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens; release sits in the
    // finally after endTransaction, so it is returned even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindLong(1, taskId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void updateStatus(final long taskId, final DownloadStatus status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    // Bind order follows the SQL: status is parameter 1, id is parameter 2.
    _stmt.bindString(1, DownloadConverter.fromStatus(status));
    _stmt.bindLong(2, taskId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  @Override
  public void updateProgress(final long taskId, final long total, final long downloaded, final DownloadStatus status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgress.acquire();
    _stmt.bindLong(1, total);
    _stmt.bindLong(2, downloaded);
    _stmt.bindString(3, DownloadConverter.fromStatus(status));
    _stmt.bindLong(4, taskId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProgress.release(_stmt);
    }
  }

  @Override
  public void resetDownloadingStatusToPaused() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetDownloadingStatusToPaused.acquire();
    __db.beginTransaction();
    try {
      // Rows already PAUSED or in any other state are untouched, and the number of changed rows is
      // discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetDownloadingStatusToPaused.release(_stmt);
    }
  }

  @Override
  public DownloadStatus getStatus(final long taskId) {
    final String _sql = "SELECT status FROM download_tasks WHERE id = ?";
    // Query object taken from Room's pool with room for one argument; it goes back to the pool
    // through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, taskId);
    __db.assertNotSuspendingTransaction();
    // No cursor copy and no cancellation signal; the cursor is read and closed before returning.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Returns null both when no task has this id and when its status column is NULL.
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        return DownloadConverter.toStatus(_cursor.getString(0));
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getDownloadingCountSync() {
    final String _sql = "SELECT COUNT(*) FROM download_tasks WHERE status = 'DOWNLOADING'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) yields one row, so the 0 fallback covers only a cursor with no rows.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getUnCompletedCountSync() {
    // Counts tasks whose status is any of these three names; rows with any other status, such as
    // COMPLETED, are left out.
    final String _sql = "SELECT COUNT(*) FROM download_tasks WHERE status IN ('PENDING', 'DOWNLOADING', 'PAUSED')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<DownloadTaskEntity>> observeDownloading() {
    final String _sql = "SELECT * FROM download_tasks WHERE status = 'DOWNLOADING' ORDER BY createTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches download_tasks: Room re-runs call() when a write invalidates the table
    // while the LiveData is active, and false means the query does not run inside a transaction.
    // The same bound statement serves every re-run, so it is released only in finalize.
    return __db.getInvalidationTracker().createLiveData(new String[] {"download_tasks"}, false, new Callable<List<DownloadTaskEntity>>() {
      @Override
      public List<DownloadTaskEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readTasks(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to Room's pool once the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<DownloadTaskEntity>> observeByStatus(final DownloadStatus... statuses) {
    // One placeholder per status; PENDING and PAUSED, for example, give 'status IN (?,?)' with
    // parameters 1 and 2. statuses must not be null, since its length is read here.
    final String _sql = "SELECT * FROM download_tasks WHERE status IN ("
        + String.join(",", Collections.nCopies(statuses.length, "?")) + ") ORDER BY createTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, statuses.length);
    for (int i = 0; i < statuses.length; i++) {
      // Parameters are 1-based, so array slot i binds to i + 1.
      _statement.bindString(i + 1, DownloadConverter.fromStatus(statuses[i]));
    }
    // The bound values are fixed when this LiveData is created; observing other statuses needs a
    // new call.
    return __db.getInvalidationTracker().createLiveData(new String[] {"download_tasks"}, false, new Callable<List<DownloadTaskEntity>>() {
      @Override
      public List<DownloadTaskEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readTasks(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<DownloadTaskEntity>> observeCompleted() {
    final String _sql = "SELECT * FROM download_tasks WHERE status = 'COMPLETED' ORDER BY createTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"download_tasks"}, false, new Callable<List<DownloadTaskEntity>>() {
      @Override
      public List<DownloadTaskEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readTasks(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> observeCompletedCount() {
    final String _sql = "SELECT COUNT(*) FROM download_tasks WHERE status = 'COMPLETED'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"download_tasks"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Unlike getStatus, a missing or NULL count reads as 0 rather than null.
          return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> observeUnCompletedCount() {
    final String _sql = "SELECT COUNT(*) FROM download_tasks WHERE status IN ('PENDING', 'DOWNLOADING', 'PAUSED')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"download_tasks"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Column positions are looked up by name once per cursor and reused for every row;
  // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks a column, so the
  // SELECT must return all eighteen.
  private static List<DownloadTaskEntity> readTasks(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfSongName = CursorUtil.getColumnIndexOrThrow(_cursor, "songName");
    final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
    final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
    final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
    final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
    final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
    final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorName");
    final int _cursorIndexOfBgGradient = CursorUtil.getColumnIndexOrThrow(_cursor, "bgGradient");
    final int _cursorIndexOfCoverUrlLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrlLarge");
    final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playCount");
    final int _cursorIndexOfFavoriteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteCount");
    final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCount");
    final int _cursorIndexOfLyricsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "lyricsUrl");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
    final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
    final int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedBytes");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
    // Capacity is the row count; entities come out in cursor order, which is createTime ascending
    // for every caller here.
    final List<DownloadTaskEntity> _result = new ArrayList<DownloadTaskEntity>(_cursor.getCount());
    // A fresh cursor sits before the first row, so moveToNext visits every row from the first.
    while(_cursor.moveToNext()) {
      final DownloadTaskEntity _item = new DownloadTaskEntity();
        _item.songId = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfSongName)) {
          _item.songName = null;
        } else {
          _item.songName = _cursor.getString(_cursorIndexOfSongName);
        }
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _item.downloadUrl = null;
        } else {
          _item.downloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _item.localPath = null;
        } else {
          _item.localPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _item.iconUrl = null;
        } else {
          _item.iconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        if (_cursor.isNull(_cursorIndexOfStyle)) {
          _item.style = null;
        } else {
          _item.style = _cursor.getString(_cursorIndexOfStyle);
        }
        if (_cursor.isNull(_cursorIndexOfModelName)) {
          _item.modelName = null;
        } else {
          _item.modelName = _cursor.getString(_cursorIndexOfModelName);
        }
        if (_cursor.isNull(_cursorIndexOfCreatorName)) {
          _item.creatorName = null;
        } else {
          _item.creatorName = _cursor.getString(_cursorIndexOfCreatorName);
        }
        if (_cursor.isNull(_cursorIndexOfBgGradient)) {
          _item.bgGradient = null;
        } else {
          _item.bgGradient = _cursor.getString(_cursorIndexOfBgGradient);
        }
        if (_cursor.isNull(_cursorIndexOfCoverUrlLarge)) {
          _item.coverUrlLarge = null;
        } else {
          _item.coverUrlLarge = _cursor.getString(_cursorIndexOfCoverUrlLarge);
        }
        _item.playCount = _cursor.getInt(_cursorIndexOfPlayCount);
        _item.favoriteCount = _cursor.getInt(_cursorIndexOfFavoriteCount);
        _item.shareCount = _cursor.getInt(_cursorIndexOfShareCount);
        if (_cursor.isNull(_cursorIndexOfLyricsUrl)) {
          _item.lyricsUrl = null;
        } else {
          _item.lyricsUrl = _cursor.getString(_cursorIndexOfLyricsUrl);
        }
        // The stored name is turned back into a DownloadStatus by the same converter that wrote
        // it.
        _item.status = DownloadConverter.toStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.totalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
        _item.downloadedBytes = _cursor.getLong(_cursorIndexOfDownloadedBytes);
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.add(_item);
      }
    return _result;
  }

  // No type converters need to be supplied to the database for this DAO; DownloadConverter is
  // called directly instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
