/*
 * Implements PlaySongMenuDao on Room for the PlaySongMenu table, turning each DAO call into SQL
 * run against the single RoomDatabase given to the constructor. Writes go through insert, delete
 * and update adapters and two shared DELETE statements that the constructor builds once and later
 * calls reuse, each write wrapped in its own transaction so it commits whole or rolls back. Reads
 * take a pooled query, bind arguments, run it through DBUtil and copy each row column by column
 * into new PlaySongMenu objects, closing the cursor and returning the query to its pool in
 * finally. Every DAO method first asserts it is not running inside a suspending transaction, so
 * these blocking calls must be made outside one.
 */
package com.fenmelor.calmevik.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenmelor.calmevik.base.PlaySongMenu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlaySongMenuDao_Impl implements PlaySongMenuDao {
  // The database that every adapter, shared statement and query here is bound to; it supplies the
  // transactions that each write opens and closes.
  private final RoomDatabase __db;

  // Builds and binds the upsert for one PlaySongMenu; the same adapter serves both the single
  // insert and the list insert.
  private final EntityInsertionAdapter<PlaySongMenu> __insertionAdapterOfPlaySongMenu;

  // Deletes one row matched on the entity's id alone; no other field of the entity affects which
  // row goes.
  private final EntityDeletionOrUpdateAdapter<PlaySongMenu> __deletionAdapterOfPlaySongMenu;

  // Rewrites every column of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<PlaySongMenu> __updateAdapterOfPlaySongMenu;

  // Compiled once and handed out per call; each acquire must be paired with a release so the
  // statement can be reused by the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBySongId;

  // Same acquire and release rule as the itemid delete, for the statement that empties the table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PlaySongMenuDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlaySongMenu = new EntityInsertionAdapter<PlaySongMenu>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite assigns the key itself, while any other id
        // is written as given; OR REPLACE then overwrites an existing row that clashes on a unique
        // key instead of failing.
        return "INSERT OR REPLACE INTO `PlaySongMenu` (`id`,`itemid`,`songname`,`neatsongname`,`playable`,`singernames`,`source`,`vipsong`,`album_img`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaySongMenu value) {
        // Bind positions follow the column order in the query text, so a column added to one must
        // be added to the other in step; nullable strings bind NULL explicitly because bindString
        // does not take null.
        stmt.bindLong(1, value.getId());
        if (value.getItemid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getItemid());
        }
        if (value.getSongname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSongname());
        }
        if (value.getNeatsongname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNeatsongname());
        }
        // playable has no null check and is always bound as a number.
        stmt.bindLong(5, value.getPlayable());
        if (value.getSingernames() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSingernames());
        }
        if (value.getSource() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSource());
        }
        if (value.getVipsong() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVipsong());
        }
        if (value.getAlbum_img() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAlbum_img());
        }
      }
    };
    this.__deletionAdapterOfPlaySongMenu = new EntityDeletionOrUpdateAdapter<PlaySongMenu>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PlaySongMenu` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaySongMenu value) {
        // Only the id is bound; two entities with the same id delete the same row.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPlaySongMenu = new EntityDeletionOrUpdateAdapter<PlaySongMenu>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement; the SET list writes
        // the id back onto itself because position 10 binds the same id the WHERE clause matches.
        return "UPDATE OR ABORT `PlaySongMenu` SET `id` = ?,`itemid` = ?,`songname` = ?,`neatsongname` = ?,`playable` = ?,`singernames` = ?,`source` = ?,`vipsong` = ?,`album_img` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaySongMenu value) {
        stmt.bindLong(1, value.getId());
        if (value.getItemid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getItemid());
        }
        if (value.getSongname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSongname());
        }
        if (value.getNeatsongname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNeatsongname());
        }
        stmt.bindLong(5, value.getPlayable());
        if (value.getSingernames() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSingernames());
        }
        if (value.getSource() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSource());
        }
        if (value.getVipsong() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVipsong());
        }
        if (value.getAlbum_img() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAlbum_img());
        }
        // The row is found by the entity's current id, so an entity whose id has no row updates
        // nothing.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteBySongId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A plain DELETE with no transaction of its own; deleteBySongId supplies the transaction
        // around each use.
        final String _query = "DELETE  FROM PlaySongMenu where itemid=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PlaySongMenu";
        return _query;
      }
    };
  }

  @Override
  public long insertPlaySongMenu(final PlaySongMenu playListSong) {
    // Each write follows the same order: begin, run, mark successful, end. If the adapter throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the change back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the row just written, which is the key SQLite assigned when the id
      // was 0.
      long _result = __insertionAdapterOfPlaySongMenu.insertAndReturnId(playListSong);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPlaySongMenuList(final List<PlaySongMenu> playListSongs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows share one transaction, so if any insert throws none of the list is kept; an empty
      // list commits an empty transaction.
      __insertionAdapterOfPlaySongMenu.insert(playListSongs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deletePlaySongMenu(final PlaySongMenu playListSong) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows the DELETE removed: 1 when a row had that id, 0 when none
      // did.
      int _total = __deletionAdapterOfPlaySongMenu.handle(playListSong);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updatePlaySongMenu(final PlaySongMenu song) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows changed: 1 when the id matched a row, 0 otherwise; a constraint
      // violation throws and rolls back.
      int _total = __updateAdapterOfPlaySongMenu.handle(song);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBySongId(final String songId) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement, or a fresh one if another call holds it; the
    // release in finally gives it back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySongId.acquire();
    int _argIndex = 1;
    // In SQL, NULL never equals anything, so itemid=NULL matches no row and a null songId deletes
    // nothing.
    if (songId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, songId);
    }
    // Binding happens before the transaction starts; only the execution runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction on both the normal and the exception path, so a failed
      // delete does not keep the statement checked out.
      __preparedStmtOfDeleteBySongId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in one statement; the table itself remains.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<PlaySongMenu> getAllPlaySongMenuList() {
    // Ascending rowid returns rows in the order SQLite numbered them, the reverse of the paging
    // read in getPlaySongMenus.
    final String _sql = "Select * from PlaySongMenu ORDER BY rowid ASC";
    // Taken from Room's query pool with zero bind slots; it must be released in finally to return
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used as returned rather than copied first, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop; a column missing from the
      // result throws here instead of being read from the wrong position.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemid = CursorUtil.getColumnIndexOrThrow(_cursor, "itemid");
      final int _cursorIndexOfSongname = CursorUtil.getColumnIndexOrThrow(_cursor, "songname");
      final int _cursorIndexOfNeatsongname = CursorUtil.getColumnIndexOrThrow(_cursor, "neatsongname");
      final int _cursorIndexOfPlayable = CursorUtil.getColumnIndexOrThrow(_cursor, "playable");
      final int _cursorIndexOfSingernames = CursorUtil.getColumnIndexOrThrow(_cursor, "singernames");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfVipsong = CursorUtil.getColumnIndexOrThrow(_cursor, "vipsong");
      final int _cursorIndexOfAlbumImg = CursorUtil.getColumnIndexOrThrow(_cursor, "album_img");
      // getCount presizes the list; an empty table yields an empty list, never null.
      final List<PlaySongMenu> _result = new ArrayList<PlaySongMenu>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlaySongMenu _item;
        _item = new PlaySongMenu();
        final int _tmpId;
        // id and playable are read with getInt directly, while each string column is checked with
        // isNull first so a stored NULL comes back as a null field.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpItemid;
        if (_cursor.isNull(_cursorIndexOfItemid)) {
          _tmpItemid = null;
        } else {
          _tmpItemid = _cursor.getString(_cursorIndexOfItemid);
        }
        _item.setItemid(_tmpItemid);
        final String _tmpSongname;
        if (_cursor.isNull(_cursorIndexOfSongname)) {
          _tmpSongname = null;
        } else {
          _tmpSongname = _cursor.getString(_cursorIndexOfSongname);
        }
        _item.setSongname(_tmpSongname);
        final String _tmpNeatsongname;
        if (_cursor.isNull(_cursorIndexOfNeatsongname)) {
          _tmpNeatsongname = null;
        } else {
          _tmpNeatsongname = _cursor.getString(_cursorIndexOfNeatsongname);
        }
        _item.setNeatsongname(_tmpNeatsongname);
        final int _tmpPlayable;
        _tmpPlayable = _cursor.getInt(_cursorIndexOfPlayable);
        _item.setPlayable(_tmpPlayable);
        final String _tmpSingernames;
        if (_cursor.isNull(_cursorIndexOfSingernames)) {
          _tmpSingernames = null;
        } else {
          _tmpSingernames = _cursor.getString(_cursorIndexOfSingernames);
        }
        _item.setSingernames(_tmpSingernames);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpVipsong;
        if (_cursor.isNull(_cursorIndexOfVipsong)) {
          _tmpVipsong = null;
        } else {
          _tmpVipsong = _cursor.getString(_cursorIndexOfVipsong);
        }
        _item.setVipsong(_tmpVipsong);
        final String _tmpAlbum_img;
        if (_cursor.isNull(_cursorIndexOfAlbumImg)) {
          _tmpAlbum_img = null;
        } else {
          _tmpAlbum_img = _cursor.getString(_cursorIndexOfAlbumImg);
        }
        _item.setAlbum_img(_tmpAlbum_img);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, whether the mapping finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlaySongMenu> getPlaySongMenuById(final int[] playListSongId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds the IN list at run time because its length depends on the array passed in.
    _stringBuilder.append("select * from PlaySongMenu where id in (");
    final int _inputSize = playListSongId.length;
    // Appends one ? per id, comma separated: for {3, 7} the SQL becomes select * from PlaySongMenu
    // where id in (?,?) and the loop below binds 3 at position 1 and 7 at position 2. A null array
    // throws at length above.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders so acquire sizes the bind slots to
    // match.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : playListSongId) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // There is no ORDER BY, so rows follow the database's own order rather than the array's; an id
    // repeated in the array still gives one row, and ids with no row are simply absent.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemid = CursorUtil.getColumnIndexOrThrow(_cursor, "itemid");
      final int _cursorIndexOfSongname = CursorUtil.getColumnIndexOrThrow(_cursor, "songname");
      final int _cursorIndexOfNeatsongname = CursorUtil.getColumnIndexOrThrow(_cursor, "neatsongname");
      final int _cursorIndexOfPlayable = CursorUtil.getColumnIndexOrThrow(_cursor, "playable");
      final int _cursorIndexOfSingernames = CursorUtil.getColumnIndexOrThrow(_cursor, "singernames");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfVipsong = CursorUtil.getColumnIndexOrThrow(_cursor, "vipsong");
      final int _cursorIndexOfAlbumImg = CursorUtil.getColumnIndexOrThrow(_cursor, "album_img");
      // Each matching row becomes a new PlaySongMenu with the same column handling as the
      // full-table read.
      final List<PlaySongMenu> _result = new ArrayList<PlaySongMenu>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlaySongMenu _item_1;
        _item_1 = new PlaySongMenu();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpItemid;
        if (_cursor.isNull(_cursorIndexOfItemid)) {
          _tmpItemid = null;
        } else {
          _tmpItemid = _cursor.getString(_cursorIndexOfItemid);
        }
        _item_1.setItemid(_tmpItemid);
        final String _tmpSongname;
        if (_cursor.isNull(_cursorIndexOfSongname)) {
          _tmpSongname = null;
        } else {
          _tmpSongname = _cursor.getString(_cursorIndexOfSongname);
        }
        _item_1.setSongname(_tmpSongname);
        final String _tmpNeatsongname;
        if (_cursor.isNull(_cursorIndexOfNeatsongname)) {
          _tmpNeatsongname = null;
        } else {
          _tmpNeatsongname = _cursor.getString(_cursorIndexOfNeatsongname);
        }
        _item_1.setNeatsongname(_tmpNeatsongname);
        final int _tmpPlayable;
        _tmpPlayable = _cursor.getInt(_cursorIndexOfPlayable);
        _item_1.setPlayable(_tmpPlayable);
        final String _tmpSingernames;
        if (_cursor.isNull(_cursorIndexOfSingernames)) {
          _tmpSingernames = null;
        } else {
          _tmpSingernames = _cursor.getString(_cursorIndexOfSingernames);
        }
        _item_1.setSingernames(_tmpSingernames);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item_1.setSource(_tmpSource);
        final String _tmpVipsong;
        if (_cursor.isNull(_cursorIndexOfVipsong)) {
          _tmpVipsong = null;
        } else {
          _tmpVipsong = _cursor.getString(_cursorIndexOfVipsong);
        }
        _item_1.setVipsong(_tmpVipsong);
        final String _tmpAlbum_img;
        if (_cursor.isNull(_cursorIndexOfAlbumImg)) {
          _tmpAlbum_img = null;
        } else {
          _tmpAlbum_img = _cursor.getString(_cursorIndexOfAlbumImg);
        }
        _item_1.setAlbum_img(_tmpAlbum_img);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int playSongExist(final String songId) {
    // The query selects the literal 1 and stops at the first match, so the method returns 1 when
    // any row has this itemid and 0 when none does; a null songId matches nothing and returns 0.
    final String _sql = "select 1 from PlaySongMenu where itemid =?  limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (songId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, songId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An empty cursor means no matching row and is reported as 0.
      if(_cursor.moveToFirst()) {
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

  @Override
  public PlaySongMenu getPlaySongById(final String songId) {
    // Several rows may share an itemid; only the first the cursor returns is mapped.
    final String _sql = "SELECT * FROM PlaySongMenu WHERE itemid= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (songId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, songId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemid = CursorUtil.getColumnIndexOrThrow(_cursor, "itemid");
      final int _cursorIndexOfSongname = CursorUtil.getColumnIndexOrThrow(_cursor, "songname");
      final int _cursorIndexOfNeatsongname = CursorUtil.getColumnIndexOrThrow(_cursor, "neatsongname");
      final int _cursorIndexOfPlayable = CursorUtil.getColumnIndexOrThrow(_cursor, "playable");
      final int _cursorIndexOfSingernames = CursorUtil.getColumnIndexOrThrow(_cursor, "singernames");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfVipsong = CursorUtil.getColumnIndexOrThrow(_cursor, "vipsong");
      final int _cursorIndexOfAlbumImg = CursorUtil.getColumnIndexOrThrow(_cursor, "album_img");
      final PlaySongMenu _result;
      // No matching row, which includes a null songId, gives null rather than an empty object.
      if(_cursor.moveToFirst()) {
        _result = new PlaySongMenu();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpItemid;
        if (_cursor.isNull(_cursorIndexOfItemid)) {
          _tmpItemid = null;
        } else {
          _tmpItemid = _cursor.getString(_cursorIndexOfItemid);
        }
        _result.setItemid(_tmpItemid);
        final String _tmpSongname;
        if (_cursor.isNull(_cursorIndexOfSongname)) {
          _tmpSongname = null;
        } else {
          _tmpSongname = _cursor.getString(_cursorIndexOfSongname);
        }
        _result.setSongname(_tmpSongname);
        final String _tmpNeatsongname;
        if (_cursor.isNull(_cursorIndexOfNeatsongname)) {
          _tmpNeatsongname = null;
        } else {
          _tmpNeatsongname = _cursor.getString(_cursorIndexOfNeatsongname);
        }
        _result.setNeatsongname(_tmpNeatsongname);
        final int _tmpPlayable;
        _tmpPlayable = _cursor.getInt(_cursorIndexOfPlayable);
        _result.setPlayable(_tmpPlayable);
        final String _tmpSingernames;
        if (_cursor.isNull(_cursorIndexOfSingernames)) {
          _tmpSingernames = null;
        } else {
          _tmpSingernames = _cursor.getString(_cursorIndexOfSingernames);
        }
        _result.setSingernames(_tmpSingernames);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _result.setSource(_tmpSource);
        final String _tmpVipsong;
        if (_cursor.isNull(_cursorIndexOfVipsong)) {
          _tmpVipsong = null;
        } else {
          _tmpVipsong = _cursor.getString(_cursorIndexOfVipsong);
        }
        _result.setVipsong(_tmpVipsong);
        final String _tmpAlbum_img;
        if (_cursor.isNull(_cursorIndexOfAlbumImg)) {
          _tmpAlbum_img = null;
        } else {
          _tmpAlbum_img = _cursor.getString(_cursorIndexOfAlbumImg);
        }
        _result.setAlbum_img(_tmpAlbum_img);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlaySongMenu> getPlaySongMenus(final int start, final int end) {
    // SQLite reads limit a,b as offset a then count b: start rows are skipped and at most end rows
    // follow, highest rowid first. With start = 20 and end = 10, the 21st to 30th rows counted
    // from the highest rowid come back; a negative second value lifts the cap.
    final String _sql = " Select * from PlaySongMenu ORDER BY rowid DESC limit ?,? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemid = CursorUtil.getColumnIndexOrThrow(_cursor, "itemid");
      final int _cursorIndexOfSongname = CursorUtil.getColumnIndexOrThrow(_cursor, "songname");
      final int _cursorIndexOfNeatsongname = CursorUtil.getColumnIndexOrThrow(_cursor, "neatsongname");
      final int _cursorIndexOfPlayable = CursorUtil.getColumnIndexOrThrow(_cursor, "playable");
      final int _cursorIndexOfSingernames = CursorUtil.getColumnIndexOrThrow(_cursor, "singernames");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfVipsong = CursorUtil.getColumnIndexOrThrow(_cursor, "vipsong");
      final int _cursorIndexOfAlbumImg = CursorUtil.getColumnIndexOrThrow(_cursor, "album_img");
      // A page past the last row gives an empty list.
      final List<PlaySongMenu> _result = new ArrayList<PlaySongMenu>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlaySongMenu _item;
        _item = new PlaySongMenu();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpItemid;
        if (_cursor.isNull(_cursorIndexOfItemid)) {
          _tmpItemid = null;
        } else {
          _tmpItemid = _cursor.getString(_cursorIndexOfItemid);
        }
        _item.setItemid(_tmpItemid);
        final String _tmpSongname;
        if (_cursor.isNull(_cursorIndexOfSongname)) {
          _tmpSongname = null;
        } else {
          _tmpSongname = _cursor.getString(_cursorIndexOfSongname);
        }
        _item.setSongname(_tmpSongname);
        final String _tmpNeatsongname;
        if (_cursor.isNull(_cursorIndexOfNeatsongname)) {
          _tmpNeatsongname = null;
        } else {
          _tmpNeatsongname = _cursor.getString(_cursorIndexOfNeatsongname);
        }
        _item.setNeatsongname(_tmpNeatsongname);
        final int _tmpPlayable;
        _tmpPlayable = _cursor.getInt(_cursorIndexOfPlayable);
        _item.setPlayable(_tmpPlayable);
        final String _tmpSingernames;
        if (_cursor.isNull(_cursorIndexOfSingernames)) {
          _tmpSingernames = null;
        } else {
          _tmpSingernames = _cursor.getString(_cursorIndexOfSingernames);
        }
        _item.setSingernames(_tmpSingernames);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpVipsong;
        if (_cursor.isNull(_cursorIndexOfVipsong)) {
          _tmpVipsong = null;
        } else {
          _tmpVipsong = _cursor.getString(_cursorIndexOfVipsong);
        }
        _item.setVipsong(_tmpVipsong);
        final String _tmpAlbum_img;
        if (_cursor.isNull(_cursorIndexOfAlbumImg)) {
          _tmpAlbum_img = null;
        } else {
          _tmpAlbum_img = _cursor.getString(_cursorIndexOfAlbumImg);
        }
        _item.setAlbum_img(_tmpAlbum_img);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports the type converters this DAO depends on: none, since every column is bound and read as
  // a string or a number.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
