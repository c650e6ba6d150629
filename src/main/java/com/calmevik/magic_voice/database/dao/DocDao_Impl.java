/*
 * Implements the t_doc DAO with Room's adapters and queries. Writes wrap their statement in a
 * database transaction, so a failed write is rolled back. Synchronous reads acquire a pooled
 * query, read the cursor into DocEntity objects and release the query when done. The Observable
 * reads bind their query once, then hand a Callable to createObservable, which re-runs it on the
 * query executor whenever the invalidation tracker reports a change to t_doc. Every read maps
 * columns by name into the seven-argument DocEntity constructor.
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

import com.calmevik.magic_voice.database.entity.DocEntity;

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
 * Room DAO for t_doc, written by hand in the form of the generated DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DocDao_Impl implements DocDao {
  // The database every statement runs against; it supplies the transactions, the query executor
  // and the invalidation tracker.
  private final RoomDatabase __db;

  // Reusable INSERT OR REPLACE statement; the adapter binds each entity to the compiled statement
  // in turn.
  private final EntityInsertionAdapter<DocEntity> __insertionAdapterOfDocEntity;

  // Reusable UPDATE OR REPLACE statement keyed by id.
  private final EntityDeletionOrUpdateAdapter<DocEntity> __updateAdapterOfDocEntity;

  // One compiled delete statement shared across calls; acquire hands it out, and release must be
  // called after each use so it can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDoc;

  // Builds the three reusable statements up front; none of them compiles SQL until first used.
  public DocDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Parameters follow the column order in the SQL, id first and uploadState seventh, and bind()
    // must keep the same order.
    this.__insertionAdapterOfDocEntity = new EntityInsertionAdapter<DocEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_doc` (`id`,`file_name`,`filePath`,`createTime`,`docContent`,`fileUrl`,`uploadState`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocEntity value) {
        // bindString cannot take null, so each nullable string column goes through bindNull
        // instead; id and uploadState are primitives and are always bound directly.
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
        if (value.getCreateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreateTime());
        }
        if (value.getDocContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDocContent());
        }
        if (value.getFileUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFileUrl());
        }
        stmt.bindLong(7, value.getUploadState());
      }
    };
    // Eight parameters: the first seven set every column, and the eighth selects the row by its
    // current id.
    this.__updateAdapterOfDocEntity = new EntityDeletionOrUpdateAdapter<DocEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_doc` SET `id` = ?,`file_name` = ?,`filePath` = ?,`createTime` = ?,`docContent` = ?,`fileUrl` = ?,`uploadState` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocEntity value) {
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
        if (value.getCreateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreateTime());
        }
        if (value.getDocContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDocContent());
        }
        if (value.getFileUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFileUrl());
        }
        stmt.bindLong(7, value.getUploadState());
        // The WHERE id takes the entity's own id, the same value as parameter 1, so an update
        // never moves a row to a different key.
        stmt.bindLong(8, value.getId());
      }
    };
    // The single parameter is the id to delete.
    this.__preparedStmtOfDeleteDoc = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from t_doc where id = ?";
        return _query;
      }
    };
  }

  // With REPLACE, inserting an entity whose id already exists deletes the old row and inserts the
  // new one; for example an entity with id 5 overwrites row 5 and the call returns 5. If the
  // insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
  @Override
  public long insertDoc(final DocEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDocEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list goes in one transaction: if any element fails, none are kept; an empty list
  // commits an empty transaction.
  @Override
  public void insertDocList(final List<DocEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handle() returns the number of rows changed, which this method discards; callers cannot tell
  // whether a row matched.
  @Override
  public void updateDoc(final DocEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDocEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The statement is acquired and bound before the transaction begins and released in finally, so
  // it returns to the pool even when the delete throws; an unknown id deletes nothing.
  @Override
  public void deleteDoc(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDoc.acquire();
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDoc.release(_stmt);
    }
  }

  // The query is acquired once, when this method is called, and reused by every re-run of the
  // Callable; it is released only in finalize, once the Callable is garbage collected.
  @Override
  public Observable<List<DocEntity>> loadDocLists() {
    final String _sql = "select * from t_doc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return createObservable(__db, new String[]{"t_doc"}, new Callable<List<DocEntity>>() {
      @Override
      @Nullable
      public List<DocEntity> call() throws Exception {
        // The query is run straight on the database, without copying the cursor and with no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, so the mapping keeps working if
          // the column order of select * changes, and throws if a column is missing.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfDocContent = CursorUtil.getColumnIndexOrThrow(_cursor, "docContent");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
          // Sized from the cursor's row count, so an empty table yields an empty list, not null.
          final List<DocEntity> _result = new ArrayList<DocEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DocEntity _item;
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
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            final String _tmpDocContent;
            if (_cursor.isNull(_cursorIndexOfDocContent)) {
              _tmpDocContent = null;
            } else {
              _tmpDocContent = _cursor.getString(_cursorIndexOfDocContent);
            }
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final int _tmpUploadState;
            _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
            // Argument order must match DocEntity's constructor: id, name, path, createTime,
            // content, url, uploadState.
            _item = new DocEntity(_tmpId,_tmpFileName,_tmpFilePath,_tmpCreateTime,_tmpDocContent,_tmpFileUrl,_tmpUploadState);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once nothing references this Callable; until then the Observable
      // can keep re-running it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same mapping as loadDocLists, limited to rows whose uploadState is 1; it re-runs on any change
  // to t_doc, not only on changes to those rows.
  @Override
  public Observable<List<DocEntity>> loadUnloadFileList() {
    final String _sql = "select * from t_doc where uploadState = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return createObservable(__db, new String[]{"t_doc"}, new Callable<List<DocEntity>>() {
      @Override
      @Nullable
      public List<DocEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfDocContent = CursorUtil.getColumnIndexOrThrow(_cursor, "docContent");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
          final List<DocEntity> _result = new ArrayList<DocEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DocEntity _item;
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
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            final String _tmpDocContent;
            if (_cursor.isNull(_cursorIndexOfDocContent)) {
              _tmpDocContent = null;
            } else {
              _tmpDocContent = _cursor.getString(_cursorIndexOfDocContent);
            }
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final int _tmpUploadState;
            _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
            _item = new DocEntity(_tmpId,_tmpFileName,_tmpFilePath,_tmpCreateTime,_tmpDocContent,_tmpFileUrl,_tmpUploadState);
            _result.add(_item);
          }
          return _result;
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
  public Observable<List<DocEntity>> loadDocListsByName(final String matchStr) {
    final String _sql = "select * from t_doc where file_name like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (matchStr == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, matchStr);
    }
    return createObservable(__db, new String[]{"t_doc"}, new Callable<List<DocEntity>>() {
      @Override
      @Nullable
      public List<DocEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfDocContent = CursorUtil.getColumnIndexOrThrow(_cursor, "docContent");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
          final List<DocEntity> _result = new ArrayList<DocEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DocEntity _item;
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
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            final String _tmpDocContent;
            if (_cursor.isNull(_cursorIndexOfDocContent)) {
              _tmpDocContent = null;
            } else {
              _tmpDocContent = _cursor.getString(_cursorIndexOfDocContent);
            }
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final int _tmpUploadState;
            _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
            _item = new DocEntity(_tmpId,_tmpFileName,_tmpFilePath,_tmpCreateTime,_tmpDocContent,_tmpFileUrl,_tmpUploadState);
            _result.add(_item);
          }
          return _result;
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

  // Reads at most the first row; when no row has this id the Callable returns null, which
  // createObservable turns into no emission, so a deleted doc leaves subscribers with its last
  // emitted value.
  @Override
  public Observable<DocEntity> loadDocById(final long id) {
    final String _sql = "select * from t_doc where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    return createObservable(__db, new String[]{"t_doc"}, new Callable<DocEntity>() {
      @Override
      @Nullable
      public DocEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfDocContent = CursorUtil.getColumnIndexOrThrow(_cursor, "docContent");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
          final DocEntity _result;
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
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            final String _tmpDocContent;
            if (_cursor.isNull(_cursorIndexOfDocContent)) {
              _tmpDocContent = null;
            } else {
              _tmpDocContent = _cursor.getString(_cursorIndexOfDocContent);
            }
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final int _tmpUploadState;
            _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
            _result = new DocEntity(_tmpId,_tmpFileName,_tmpFilePath,_tmpCreateTime,_tmpDocContent,_tmpFileUrl,_tmpUploadState);
          } else {
            _result = null;
          }
          return _result;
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

  // Runs once, on the calling thread, and releases the query in finally together with the cursor;
  // when several rows share a path, the first row the cursor yields is returned.
  @Override
  public DocEntity loadDocByFilePath(final String filePath) {
    final String _sql = "select * from t_doc where filePath = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (filePath == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, filePath);
    }
    // Throws if the caller is inside a suspending Room transaction, which a blocking query here
    // would conflict with.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDocContent = CursorUtil.getColumnIndexOrThrow(_cursor, "docContent");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final DocEntity _result;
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
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final String _tmpDocContent;
        if (_cursor.isNull(_cursorIndexOfDocContent)) {
          _tmpDocContent = null;
        } else {
          _tmpDocContent = _cursor.getString(_cursorIndexOfDocContent);
        }
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        _result = new DocEntity(_tmpId,_tmpFileName,_tmpFilePath,_tmpCreateTime,_tmpDocContent,_tmpFileUrl,_tmpUploadState);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Exact match on fileUrl; a null argument compares with NULL and so always returns an empty
  // list.
  @Override
  public List<DocEntity> loadDocByFileUrl(final String fileUrl) {
    final String _sql = "select * from t_doc where fileUrl = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (fileUrl == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, fileUrl);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDocContent = CursorUtil.getColumnIndexOrThrow(_cursor, "docContent");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final List<DocEntity> _result = new ArrayList<DocEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DocEntity _item;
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
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final String _tmpDocContent;
        if (_cursor.isNull(_cursorIndexOfDocContent)) {
          _tmpDocContent = null;
        } else {
          _tmpDocContent = _cursor.getString(_cursorIndexOfDocContent);
        }
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        _item = new DocEntity(_tmpId,_tmpFileName,_tmpFilePath,_tmpCreateTime,_tmpDocContent,_tmpFileUrl,_tmpUploadState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // count(*) always yields one row, so the fallback to 0 only applies to an empty cursor;
  // comparison is exact and case-sensitive under SQLite's default collation, and a null name
  // counts 0.
  @Override
  public int checkNameExists(final String name) {
    final String _sql = "select count(*) from t_doc where file_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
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

  /**
   * This DAO uses no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Emits the query's result on subscription and again after every change to the given tables, as
   * Room's RxJava support does; a null result (no row) emits nothing. The query runs on the
   * database's query executor.
   */
  private static <T> Observable<T> createObservable(final RoomDatabase db, final String[] tableNames,
      final Callable<T> callable) {
    // Subscription, disposal and every re-run of the query use the database's query executor,
    // keeping them off the caller's thread.
    final Scheduler scheduler = Schedulers.from(db.getQueryExecutor());
    // Only the arrival of a signal matters, not its value; one shared object serves for every
    // emission.
    final Object signal = new Object();
    // Each subscriber registers its own tracker observer, so disposing one subscription leaves the
    // others running.
    return Observable.create((ObservableOnSubscribe<Object>) emitter -> {
      final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
        @Override
        public void onInvalidated(@NonNull Set<String> tables) {
          // The changed table set is ignored: any change reported for the watched tables triggers
          // a full re-query.
          emitter.onNext(signal);
        }
      };
      db.getInvalidationTracker().addObserver(observer);
      // Disposing the subscription unregisters the observer, so the tracker no longer holds this
      // emitter.
      emitter.setDisposable(Disposable.fromAction(() -> db.getInvalidationTracker().removeObserver(observer)));
      // Emits once right after registering, so the subscriber gets the current result without
      // waiting for a write.
      emitter.onNext(signal);
    }).subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(scheduler)
        .flatMapMaybe(o -> Maybe.fromCallable(callable));
  }
}
