/*
 * Maps rows of the t_file table to FileEntity objects and back, on top of Room's RoomDatabase. The
 * constructor builds one insertion adapter, one update adapter and five shared single-statement
 * writers against the same database; the write methods reuse them. Each write runs inside a
 * transaction that commits only if no exception escapes. Each read binds a pooled RoomSQLiteQuery,
 * runs it with DBUtil.query, copies each row column by column into a FileEntity, then closes the
 * cursor. loadFileLists instead returns an Observable that createObservable re-runs whenever the
 * invalidation tracker reports a change to t_file.
 */
package com.calmevik.magic_voice.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calmevik.magic_voice.database.entity.FileEntity;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Room DAO for t_file, written by hand in the form of the generated DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FileDao_Impl implements FileDao {
  // Every method uses this database for its transactions and queries, and loadFileLists also uses
  // its invalidation tracker; each adapter and shared statement below is created against it in the
  // constructor.
  private final RoomDatabase __db;

  // Writes a whole row with INSERT OR REPLACE; created once and reused by both insertFile and
  // insertFileList.
  private final EntityInsertionAdapter<FileEntity> __insertionAdapterOfFileEntity;

  // Rewrites every column of the row whose id equals the entity's id; updateFile is the only
  // caller.
  private final EntityDeletionOrUpdateAdapter<FileEntity> __updateAdapterOfFileEntity;

  // Room hands out one compiled statement through acquire and takes it back through release;
  // updateFilePath binds it, runs it and releases it in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFilePath;

  // Single-column writer for file_name, used only by updateFileName with the same acquire, bind,
  // run, release order.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFileName;

  // Single-column writer for transferTextStr, used only by updateTransferTxt.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTransferTxt;

  // Deletes one row by id; used only by deleteFile, which binds a single parameter.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFile;

  // Takes no parameters, so deleteALLFile acquires and runs it without binding anything.
  private final SharedSQLiteStatement __preparedStmtOfDeleteALLFile;

  // Only builds the adapters and statements and stores the database; no SQL is executed here, so
  // constructing the DAO does not touch the database file.
  public FileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFileEntity = new EntityInsertionAdapter<FileEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing id (or another unique key)
        // removes the old row first, so inserting an entity whose id is already stored overwrites
        // that record. The column order in this list fixes the 1-based placeholder numbers that
        // bind uses.
        return "INSERT OR REPLACE INTO `t_file` (`id`,`file_name`,`filePath`,`oriPath`,`fileSize`,`createTime`,`transferTextStr`,`fileType`,`fileUrl`,`uploadState`,`duration`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileEntity value) {
        stmt.bindLong(1, value.getId());
        // bindString is never handed a null; a null Java string is stored as SQL NULL instead.
        // Each nullable text field below follows the same branch.
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFilePath());
        }
        if (value.getOriPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOriPath());
        }
        // The numeric getters go straight to bindLong without a null branch. fileType, uploadState
        // and duration at 8, 10 and 11 are bound the same way.
        stmt.bindLong(5, value.getFileSize());
        if (value.getCreateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreateTime());
        }
        if (value.getTransferTextStr() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTransferTextStr());
        }
        stmt.bindLong(8, value.getFileType());
        if (value.getFileUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFileUrl());
        }
        stmt.bindLong(10, value.getUploadState());
        stmt.bindLong(11, value.getDuration());
      }
    };
    this.__updateAdapterOfFileEntity = new EntityDeletionOrUpdateAdapter<FileEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET list also writes id, and the 12th placeholder is the WHERE key. Example: an
        // entity with id 5 yields SET id = 5, ... WHERE id = 5. If no row has id 5, nothing
        // changes and no row is inserted.
        return "UPDATE OR REPLACE `t_file` SET `id` = ?,`file_name` = ?,`filePath` = ?,`oriPath` = ?,`fileSize` = ?,`createTime` = ?,`transferTextStr` = ?,`fileType` = ?,`fileUrl` = ?,`uploadState` = ?,`duration` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileEntity value) {
        // Parameters 1 to 11 repeat the insertion adapter's bindings exactly, so both adapters
        // store a FileEntity in the same column layout.
        stmt.bindLong(1, value.getId());
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFilePath());
        }
        if (value.getOriPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOriPath());
        }
        stmt.bindLong(5, value.getFileSize());
        if (value.getCreateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreateTime());
        }
        if (value.getTransferTextStr() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTransferTextStr());
        }
        stmt.bindLong(8, value.getFileType());
        if (value.getFileUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFileUrl());
        }
        stmt.bindLong(10, value.getUploadState());
        stmt.bindLong(11, value.getDuration());
        // The 12th parameter selects the row. It is the same id as parameter 1, so the primary key
        // keeps its value while every other column is overwritten.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfUpdateFilePath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new path and parameter 2 the row id. An id with no row updates zero
        // rows and raises no error.
        final String _query = "update t_file set filePath = ? where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFileName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same shape as the path update: 1 is the new name and 2 the id. No other column is
        // touched.
        final String _query = "update t_file set file_name = ? where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTransferTxt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Replaces only the transferTextStr column of one row. Binding null stores SQL NULL there.
        final String _query = "update t_file set transferTextStr = ? where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes at most one row, because id selects a single record; an unknown id deletes
        // nothing.
        final String _query = "delete from t_file where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteALLFile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so running it empties t_file entirely.
        final String _query = "delete from t_file";
        return _query;
      }
    };
  }

  // insertAndReturnId returns the rowid of the row just written, which is also the result when OR
  // REPLACE overwrote an existing record. The transaction makes the write and its commit a single
  // step.
  @Override
  public long insertFile(final FileEntity entity) {
    // Room raises an error here if this blocking call is made while a suspending transaction is
    // open on the database, instead of letting the call block against that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfFileEntity.insertAndReturnId(entity);
      // This is reached only if the insert did not throw. endTransaction in the finally block then
      // commits, and on an exception it rolls back instead.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All rows in the list go into one transaction. If any row throws, none of the list is kept. An
  // empty list commits a transaction that wrote nothing.
  @Override
  public void insertFileList(final List<FileEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFileEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFile(final FileEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows changed, and that count is dropped here. Callers cannot tell
      // an update of a missing id from a successful one.
      __updateAdapterOfFileEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The statement is bound before the transaction starts, and it is released only after
  // endTransaction. A failed update therefore still rolls back and returns the statement.
  @Override
  public void updateFilePath(final long id, final String filePath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFilePath.acquire();
    // A null filePath stores SQL NULL in the column instead of failing the bind.
    if (filePath == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, filePath);
    }
    _stmt.bindLong(2, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed, which is discarded, so a missing
      // id passes silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in the finally block hands the statement back to the shared slot even when the
      // update threw. Without it, the shared statement would stay marked as in use.
      __preparedStmtOfUpdateFilePath.release(_stmt);
    }
  }

  // Same flow as updateFilePath, against the file_name column. Uniqueness of names is not checked
  // here; checkNameExists is a separate call.
  @Override
  public void updateFileName(final long id, final String toFileName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFileName.acquire();
    if (toFileName == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, toFileName);
    }
    _stmt.bindLong(2, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFileName.release(_stmt);
    }
  }

  // Same flow again, for the transferTextStr column; a null textStr clears it to NULL.
  @Override
  public void updateTransferTxt(final long id, final String textStr) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTransferTxt.acquire();
    if (textStr == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, textStr);
    }
    _stmt.bindLong(2, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTransferTxt.release(_stmt);
    }
  }

  // Deletes the single row with the given id inside a transaction. An id that is not stored leaves
  // the table unchanged.
  @Override
  public void deleteFile(final long fileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFile.acquire();
    _stmt.bindLong(1, fileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFile.release(_stmt);
    }
  }

  // Clears the whole table in one transaction. On failure the rollback leaves every row in place.
  @Override
  public void deleteALLFile() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteALLFile.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteALLFile.release(_stmt);
    }
  }

  // The query is acquired once, outside the callable, and every re-run after a t_file change
  // reuses that bound statement. It goes back to the pool only from the callable's finalize.
  @Override
  public Observable<List<FileEntity>> loadFileLists() {
    final String _sql = "select * from t_file";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only t_file is watched, so writes through any of this DAO's methods make every subscriber
    // read the full list again.
    return createObservable(__db, new String[]{"t_file"}, new Callable<List<FileEntity>>() {
      @Override
      @Nullable
      public List<FileEntity> call() throws Exception {
        // The false flag runs the query on the live cursor without first copying it into memory,
        // and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name rather than position, so the column order produced by
          // select * does not matter. A missing or renamed column throws here instead of reading
          // the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfOriPath = CursorUtil.getColumnIndexOrThrow(_cursor, "oriPath");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfTransferTextStr = CursorUtil.getColumnIndexOrThrow(_cursor, "transferTextStr");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          // The list is sized from the row count up front. With no rows it stays empty, so the
          // caller gets an empty list, never null.
          final List<FileEntity> _result = new ArrayList<FileEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FileEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpFileName;
            // Text columns check isNull first so that SQL NULL becomes a Java null. The same check
            // is repeated for filePath, oriPath, createTime, transferTextStr and fileUrl.
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            final String _tmpOriPath;
            if (_cursor.isNull(_cursorIndexOfOriPath)) {
              _tmpOriPath = null;
            } else {
              _tmpOriPath = _cursor.getString(_cursorIndexOfOriPath);
            }
            final int _tmpFileSize;
            // The numeric columns are read with getInt and have no isNull branch, so the value
            // goes straight into the int field.
            _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize);
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            final String _tmpTransferTextStr;
            if (_cursor.isNull(_cursorIndexOfTransferTextStr)) {
              _tmpTransferTextStr = null;
            } else {
              _tmpTransferTextStr = _cursor.getString(_cursorIndexOfTransferTextStr);
            }
            final int _tmpFileType;
            _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final int _tmpUploadState;
            _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            // The argument order must match the FileEntity constructor. Adding or reordering a
            // column means changing this call, the insert and update adapters, and every other
            // mapping copy in this class.
            _item = new FileEntity(_tmpId,_tmpFileName,_tmpFilePath,_tmpOriPath,_tmpFileSize,_tmpCreateTime,_tmpTransferTextStr,_tmpFileType,_tmpFileUrl,_tmpUploadState,_tmpDuration);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement stays acquired because the next
          // invalidation runs this callable again with it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // This is the only point where the long-lived statement goes back to Room's pool, and it
        // happens when the garbage collector finalizes the callable.
        _statement.release();
      }
    });
  }

  // matchStr goes into LIKE unchanged, so the caller supplies any wildcards; for example "%rec%"
  // matches any name containing rec. With pageSize 20 and offset 40, rows 41 to 60 of the filtered
  // result are returned. There is no ORDER BY, so which rows fall on a page depends on SQLite's
  // scan order.
  @Override
  public List<FileEntity> loadFileListsByNameAndType(final int fileType, final String matchStr, final int pageSize, final int offset) {
    final String _sql = "select * from t_file where fileType = ? and file_name like ? limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    _statement.bindLong(1, fileType);
    // A null matchStr makes file_name LIKE NULL evaluate to NULL for every row, so the result is
    // an empty list.
    if (matchStr == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, matchStr);
    }
    // SQLite treats a negative LIMIT as having no upper bound, so passing -1 returns every match
    // after the offset.
    _statement.bindLong(3, pageSize);
    _statement.bindLong(4, offset);
    // The check comes after binding but before any database access, so binding never touches the
    // database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfOriPath = CursorUtil.getColumnIndexOrThrow(_cursor, "oriPath");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfTransferTextStr = CursorUtil.getColumnIndexOrThrow(_cursor, "transferTextStr");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      // Holds exactly the rows the cursor yields. A page past the end, such as offset 100 with 30
      // matches, gives an empty list.
      final List<FileEntity> _result = new ArrayList<FileEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FileEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final String _tmpOriPath;
        if (_cursor.isNull(_cursorIndexOfOriPath)) {
          _tmpOriPath = null;
        } else {
          _tmpOriPath = _cursor.getString(_cursorIndexOfOriPath);
        }
        final int _tmpFileSize;
        _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final String _tmpTransferTextStr;
        if (_cursor.isNull(_cursorIndexOfTransferTextStr)) {
          _tmpTransferTextStr = null;
        } else {
          _tmpTransferTextStr = _cursor.getString(_cursorIndexOfTransferTextStr);
        }
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item = new FileEntity(_tmpId,_tmpFileName,_tmpFilePath,_tmpOriPath,_tmpFileSize,_tmpCreateTime,_tmpTransferTextStr,_tmpFileType,_tmpFileUrl,_tmpUploadState,_tmpDuration);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool in a finally block, so a
      // mapping exception does not leak either one.
      _cursor.close();
      _statement.release();
    }
  }

  // Same as the type-filtered search, but with the name pattern as the only filter. Parameter 1 is
  // the pattern, 2 the limit and 3 the offset.
  @Override
  public List<FileEntity> loadFileListsByName(final String matchStr, final int pageSize, final int offset) {
    final String _sql = "select * from t_file where file_name like ? limit ?  offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (matchStr == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, matchStr);
    }
    _statement.bindLong(2, pageSize);
    _statement.bindLong(3, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfOriPath = CursorUtil.getColumnIndexOrThrow(_cursor, "oriPath");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfTransferTextStr = CursorUtil.getColumnIndexOrThrow(_cursor, "transferTextStr");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final List<FileEntity> _result = new ArrayList<FileEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FileEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final String _tmpOriPath;
        if (_cursor.isNull(_cursorIndexOfOriPath)) {
          _tmpOriPath = null;
        } else {
          _tmpOriPath = _cursor.getString(_cursorIndexOfOriPath);
        }
        final int _tmpFileSize;
        _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final String _tmpTransferTextStr;
        if (_cursor.isNull(_cursorIndexOfTransferTextStr)) {
          _tmpTransferTextStr = null;
        } else {
          _tmpTransferTextStr = _cursor.getString(_cursorIndexOfTransferTextStr);
        }
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item = new FileEntity(_tmpId,_tmpFileName,_tmpFilePath,_tmpOriPath,_tmpFileSize,_tmpCreateTime,_tmpTransferTextStr,_tmpFileType,_tmpFileUrl,_tmpUploadState,_tmpDuration);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Filters on an exact uploadState together with the LIKE pattern. The bind order is uploadState,
  // pattern, limit, offset, which follows the SQL text rather than the argument order.
  @Override
  public List<FileEntity> loadFileListsByNameAndUploadState(final String matchStr, final int uploadState, final int pageSize, final int offset) {
    final String _sql = "select * from t_file where uploadState = ? and file_name like ? limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    _statement.bindLong(1, uploadState);
    if (matchStr == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, matchStr);
    }
    _statement.bindLong(3, pageSize);
    _statement.bindLong(4, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfOriPath = CursorUtil.getColumnIndexOrThrow(_cursor, "oriPath");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfTransferTextStr = CursorUtil.getColumnIndexOrThrow(_cursor, "transferTextStr");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final List<FileEntity> _result = new ArrayList<FileEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FileEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final String _tmpOriPath;
        if (_cursor.isNull(_cursorIndexOfOriPath)) {
          _tmpOriPath = null;
        } else {
          _tmpOriPath = _cursor.getString(_cursorIndexOfOriPath);
        }
        final int _tmpFileSize;
        _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final String _tmpTransferTextStr;
        if (_cursor.isNull(_cursorIndexOfTransferTextStr)) {
          _tmpTransferTextStr = null;
        } else {
          _tmpTransferTextStr = _cursor.getString(_cursorIndexOfTransferTextStr);
        }
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item = new FileEntity(_tmpId,_tmpFileName,_tmpFilePath,_tmpOriPath,_tmpFileSize,_tmpCreateTime,_tmpTransferTextStr,_tmpFileType,_tmpFileUrl,_tmpUploadState,_tmpDuration);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Keeps rows whose fileType differs from the given one. For example, uploadState 1, fileType 2
  // and pattern "%" return every row with uploadState 1 except those of type 2, paged by limit and
  // offset.
  @Override
  public List<FileEntity> loadFileListsByNameAndUploadStateBeyondFileType(final String matchStr, final int uploadState, final int fileType, final int pageSize, final int offset) {
    // Five placeholders, bound in SQL order: uploadState, fileType, pattern, limit, offset.
    final String _sql = "select * from t_file where uploadState = ? and fileType != ? and file_name like ? limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    _statement.bindLong(1, uploadState);
    _statement.bindLong(2, fileType);
    if (matchStr == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, matchStr);
    }
    _statement.bindLong(4, pageSize);
    _statement.bindLong(5, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfOriPath = CursorUtil.getColumnIndexOrThrow(_cursor, "oriPath");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfTransferTextStr = CursorUtil.getColumnIndexOrThrow(_cursor, "transferTextStr");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final List<FileEntity> _result = new ArrayList<FileEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FileEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final String _tmpOriPath;
        if (_cursor.isNull(_cursorIndexOfOriPath)) {
          _tmpOriPath = null;
        } else {
          _tmpOriPath = _cursor.getString(_cursorIndexOfOriPath);
        }
        final int _tmpFileSize;
        _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final String _tmpTransferTextStr;
        if (_cursor.isNull(_cursorIndexOfTransferTextStr)) {
          _tmpTransferTextStr = null;
        } else {
          _tmpTransferTextStr = _cursor.getString(_cursorIndexOfTransferTextStr);
        }
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item = new FileEntity(_tmpId,_tmpFileName,_tmpFilePath,_tmpOriPath,_tmpFileSize,_tmpCreateTime,_tmpTransferTextStr,_tmpFileType,_tmpFileUrl,_tmpUploadState,_tmpDuration);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The arguments arrive as fileType, pattern, uploadState, and they are bound in that same order
  // because the SQL lists the conditions that way. Swapping condition order in the SQL requires
  // reordering the binds.
  @Override
  public List<FileEntity> loadFileListsByNameAndTypeAndUploadState(final int fileType, final String matchStr, final int uploadState, final int pageSize, final int offset) {
    final String _sql = "select * from t_file where fileType = ? and file_name like ? and uploadState = ? limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    _statement.bindLong(1, fileType);
    if (matchStr == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, matchStr);
    }
    _statement.bindLong(3, uploadState);
    _statement.bindLong(4, pageSize);
    _statement.bindLong(5, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfOriPath = CursorUtil.getColumnIndexOrThrow(_cursor, "oriPath");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfTransferTextStr = CursorUtil.getColumnIndexOrThrow(_cursor, "transferTextStr");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final List<FileEntity> _result = new ArrayList<FileEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FileEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final String _tmpOriPath;
        if (_cursor.isNull(_cursorIndexOfOriPath)) {
          _tmpOriPath = null;
        } else {
          _tmpOriPath = _cursor.getString(_cursorIndexOfOriPath);
        }
        final int _tmpFileSize;
        _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final String _tmpTransferTextStr;
        if (_cursor.isNull(_cursorIndexOfTransferTextStr)) {
          _tmpTransferTextStr = null;
        } else {
          _tmpTransferTextStr = _cursor.getString(_cursorIndexOfTransferTextStr);
        }
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item = new FileEntity(_tmpId,_tmpFileName,_tmpFilePath,_tmpOriPath,_tmpFileSize,_tmpCreateTime,_tmpTransferTextStr,_tmpFileType,_tmpFileUrl,_tmpUploadState,_tmpDuration);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FileEntity> loadUnloadFileList() {
    // Unlike the other uploadState filters, the value 1 is written into the SQL here instead of
    // being bound, and the result is neither paged nor ordered.
    final String _sql = "select * from t_file where uploadState = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // No parameters are bound, so this check is the first step before the query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfOriPath = CursorUtil.getColumnIndexOrThrow(_cursor, "oriPath");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfTransferTextStr = CursorUtil.getColumnIndexOrThrow(_cursor, "transferTextStr");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final List<FileEntity> _result = new ArrayList<FileEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FileEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final String _tmpOriPath;
        if (_cursor.isNull(_cursorIndexOfOriPath)) {
          _tmpOriPath = null;
        } else {
          _tmpOriPath = _cursor.getString(_cursorIndexOfOriPath);
        }
        final int _tmpFileSize;
        _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final String _tmpTransferTextStr;
        if (_cursor.isNull(_cursorIndexOfTransferTextStr)) {
          _tmpTransferTextStr = null;
        } else {
          _tmpTransferTextStr = _cursor.getString(_cursorIndexOfTransferTextStr);
        }
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item = new FileEntity(_tmpId,_tmpFileName,_tmpFilePath,_tmpOriPath,_tmpFileSize,_tmpCreateTime,_tmpTransferTextStr,_tmpFileType,_tmpFileUrl,_tmpUploadState,_tmpDuration);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns how many rows have exactly this name rather than a boolean, so 0 means absent. =
  // compares text with SQLite's default case-sensitive collation, so "A" and "a" count as
  // different names.
  @Override
  public int checkNameExists(final String name) {
    final String _sql = "select count(*) from  t_file where file_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null name makes the condition file_name = NULL, which matches no row, so the count is 0.
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) without GROUP BY yields exactly one row. The else branch only keeps the result at
      // 0 if the cursor is empty.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts rows whose filePath equals the argument exactly. Callers compare the count to 0; a
  // value above 1 means several rows share the path.
  @Override
  public int checkFilePathExists(final String filePath) {
    final String _sql = "select count(*) from  t_file where filePath = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (filePath == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, filePath);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns null when no row has this id. Because id selects a single row, only moveToFirst is
  // needed.
  @Override
  public FileEntity loadFileById(final long id) {
    final String _sql = "select * from t_file where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfOriPath = CursorUtil.getColumnIndexOrThrow(_cursor, "oriPath");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfTransferTextStr = CursorUtil.getColumnIndexOrThrow(_cursor, "transferTextStr");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final FileEntity _result;
      // Only the first row is read. The branch body is the same column mapping as in the list
      // queries.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final String _tmpOriPath;
        if (_cursor.isNull(_cursorIndexOfOriPath)) {
          _tmpOriPath = null;
        } else {
          _tmpOriPath = _cursor.getString(_cursorIndexOfOriPath);
        }
        final int _tmpFileSize;
        _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final String _tmpTransferTextStr;
        if (_cursor.isNull(_cursorIndexOfTransferTextStr)) {
          _tmpTransferTextStr = null;
        } else {
          _tmpTransferTextStr = _cursor.getString(_cursorIndexOfTransferTextStr);
        }
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _result = new FileEntity(_tmpId,_tmpFileName,_tmpFilePath,_tmpOriPath,_tmpFileSize,_tmpCreateTime,_tmpTransferTextStr,_tmpFileType,_tmpFileUrl,_tmpUploadState,_tmpDuration);
      } else {
        // No matching row gives null rather than an exception, so callers must null-check the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released on both the found and not-found paths.
      _cursor.close();
      _statement.release();
    }
  }

  // file_name is not declared unique here, so when several rows share the name, only the first one
  // the cursor yields is mapped. Which row that is is not fixed, since there is no ORDER BY.
  @Override
  public FileEntity loadFileByName(final String fileName) {
    final String _sql = "select * from t_file where file_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null fileName matches no row, so the method returns null.
    if (fileName == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, fileName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfOriPath = CursorUtil.getColumnIndexOrThrow(_cursor, "oriPath");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfTransferTextStr = CursorUtil.getColumnIndexOrThrow(_cursor, "transferTextStr");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final FileEntity _result;
      // Any extra rows with the same name are never read.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final String _tmpOriPath;
        if (_cursor.isNull(_cursorIndexOfOriPath)) {
          _tmpOriPath = null;
        } else {
          _tmpOriPath = _cursor.getString(_cursorIndexOfOriPath);
        }
        final int _tmpFileSize;
        _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final String _tmpTransferTextStr;
        if (_cursor.isNull(_cursorIndexOfTransferTextStr)) {
          _tmpTransferTextStr = null;
        } else {
          _tmpTransferTextStr = _cursor.getString(_cursorIndexOfTransferTextStr);
        }
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _result = new FileEntity(_tmpId,_tmpFileName,_tmpFilePath,_tmpOriPath,_tmpFileSize,_tmpCreateTime,_tmpTransferTextStr,_tmpFileType,_tmpFileUrl,_tmpUploadState,_tmpDuration);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This DAO uses no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    // The returned empty list is immutable, so callers can read it but not add to it.
    return Collections.emptyList();
  }

  /**
   * Emits the query's result on subscription and again after every change to the given tables, as
   * Room's RxJava support does; a null result (no row) emits nothing. The query runs on the
   * database's query executor.
   */
  private static <T> Observable<T> createObservable(final RoomDatabase db, final String[] tableNames,
      final Callable<T> callable) {
    // Subscribing, unsubscribing and observing all use the database's query executor. The observer
    // registration, its removal and every query run therefore stay off the subscriber's thread.
    final Scheduler scheduler = Schedulers.from(db.getQueryExecutor());
    // Each emission is only a trigger to re-run the query. The object itself is never read, so one
    // shared instance is enough.
    final Object signal = new Object();
    // Each subscriber gets its own tracker observer, so two subscriptions each re-query
    // independently on every change.
    return Observable.create((ObservableOnSubscribe<Object>) emitter -> {
      // The tracker calls onInvalidated after a committed write touches any of tableNames, and
      // each call queues one more query.
      final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
        @Override
        public void onInvalidated(@NonNull Set<String> tables) {
          emitter.onNext(signal);
        }
      };
      db.getInvalidationTracker().addObserver(observer);
      // Disposing the subscription removes the observer, so the tracker stops pushing into an
      // emitter nobody reads.
      emitter.setDisposable(Disposable.fromAction(() -> db.getInvalidationTracker().removeObserver(observer)));
      // This first signal makes a new subscriber receive the current rows at once instead of
      // waiting for the next write. flatMapMaybe then turns each signal into a query run, and a
      // null result produces no item.
      emitter.onNext(signal);
    }).subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(scheduler)
        .flatMapMaybe(o -> Maybe.fromCallable(callable));
  }
}
