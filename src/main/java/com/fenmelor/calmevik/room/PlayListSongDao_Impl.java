/*
 * Stores and loads PlayListSong objects in the PlayListSong table through Room. The constructor
 * builds one reusable SQL statement for each kind of write: insert-or-replace, delete by id,
 * update by id, and delete by itemid. Each write method wraps its statement in begin,
 * mark-successful and end calls, so an exception leaves the transaction unmarked and it is rolled
 * back. Each read method binds its arguments to a pooled query and runs it on the calling thread.
 * It then copies every cursor row into a new PlayListSong by column name, and closes the cursor
 * and releases the query in a finally block.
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

import com.fenmelor.calmevik.base.PlayListSong;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayListSongDao_Impl implements PlayListSongDao {
  // Database that every statement and transaction below runs against; the adapters and the shared
  // statement are all bound to this same instance in the constructor.
  private final RoomDatabase __db;

  // Reusable INSERT OR REPLACE statement used by insertPlayListSong; Room compiles it once and
  // rebinds it for each entity.
  private final EntityInsertionAdapter<PlayListSong> __insertionAdapterOfPlayListSong;

  // Reusable delete-by-id statement used by deletePlayListSong; only the entity's id takes part in
  // matching.
  private final EntityDeletionOrUpdateAdapter<PlayListSong> __deletionAdapterOfPlayListSong;

  // Reusable update-by-id statement used by updatePlayListSong.
  private final EntityDeletionOrUpdateAdapter<PlayListSong> __updateAdapterOfPlayListSong;

  // Compiled once and handed out through acquire/release, so repeated deleteBySongId calls reuse
  // one statement; every acquire must be paired with a release or the shared statement stays
  // checked out.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBySongId;

  public PlayListSongDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapters below pair a SQL string with a bind method; the placeholder positions
    // in each string must line up with the indexes used in its bind.
    this.__insertionAdapterOfPlayListSong = new EntityInsertionAdapter<PlayListSong>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes on a unique key be removed and the new one written
        // in its place. nullif turns an id of 0 into NULL, so an entity with id 0 does not store 0
        // as its key. Example: id 5 when row 5 exists replaces that row; id 0 writes NULL for id.
        return "INSERT OR REPLACE INTO `PlayListSong` (`id`,`itemid`,`songname`,`neatsongname`,`playable`,`singernames`,`source`,`vipsong`,`album_img`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayListSong value) {
        // Bind positions 1 to 9 follow the column list in createQuery (id, itemid, songname,
        // neatsongname, playable, singernames, source, vipsong, album_img); swapping two string
        // indexes would silently store values in the wrong columns.
        stmt.bindLong(1, value.getId());
        // Each string field is bound as SQL NULL when absent, because bindString is not given
        // null; the same pattern repeats for every string column below.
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
        // playable is bound as a number with no null branch, unlike the string columns.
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
    this.__deletionAdapterOfPlayListSong = new EntityDeletionOrUpdateAdapter<PlayListSong>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched, so other fields of the passed entity may differ from the stored
        // row; handle reports 0 when no row has that id.
        return "DELETE FROM `PlayListSong` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayListSong value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPlayListSong = new EntityDeletionOrUpdateAdapter<PlayListSong>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception rather than
        // skip the row. The id is bound twice: once as the new value and once as the WHERE key.
        // Example: an entity with id 4 runs SET id = 4, ... WHERE id = 4, so the key itself never
        // changes.
        return "UPDATE OR ABORT `PlayListSong` SET `id` = ?,`itemid` = ?,`songname` = ?,`neatsongname` = ?,`playable` = ?,`singernames` = ?,`source` = ?,`vipsong` = ?,`album_img` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayListSong value) {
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
        // Tenth placeholder is the WHERE key; it must stay the same id as position 1 or the update
        // would move the row to another key.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteBySongId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on itemid rather than id, so every row sharing that itemid is removed, not just
        // one.
        final String _query = "DELETE  FROM PlayListSong where itemid=?";
        return _query;
      }
    };
  }

  @Override
  public long insertPlayListSong(final PlayListSong playListSong) {
    // Fails fast when called from inside a suspending transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned value is the row id the database reports for the written row.
      final long _result = __insertionAdapterOfPlayListSong.insertAndReturnId(playListSong);
      // Marked successful only after the insert returns; if it throws, endTransaction runs without
      // this mark and rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deletePlayListSong(final PlayListSong playListSong) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, 0 or 1 for a given id.
      final int _total = __deletionAdapterOfPlayListSong.handle(playListSong);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updatePlayListSong(final PlayListSong song) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed; 0 means no row had the entity's id and nothing
      // was written.
      final int _total = __updateAdapterOfPlayListSong.handle(song);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBySongId(final String songId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts; the release in the
    // finally block below must always follow.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySongId.acquire();
    int _argIndex = 1;
    // A null songId binds SQL NULL, and itemid = NULL is never true in SQL, so a null argument
    // deletes nothing.
    if (songId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, songId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the shared statement is returned even when the delete
      // throws.
      __preparedStmtOfDeleteBySongId.release(_stmt);
    }
  }

  @Override
  public List<PlayListSong> getAllPlayListSongList() {
    // Newest-inserted rows come first, because rowid grows with each insert.
    final String _sql = "Select * from PlayListSong ORDER BY rowid DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor is not copied into memory first, so it reads the live
    // result and must be closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once per query, so the column order of SELECT * does
      // not matter; a missing column throws immediately.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemid = CursorUtil.getColumnIndexOrThrow(_cursor, "itemid");
      final int _cursorIndexOfSongname = CursorUtil.getColumnIndexOrThrow(_cursor, "songname");
      final int _cursorIndexOfNeatsongname = CursorUtil.getColumnIndexOrThrow(_cursor, "neatsongname");
      final int _cursorIndexOfPlayable = CursorUtil.getColumnIndexOrThrow(_cursor, "playable");
      final int _cursorIndexOfSingernames = CursorUtil.getColumnIndexOrThrow(_cursor, "singernames");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfVipsong = CursorUtil.getColumnIndexOrThrow(_cursor, "vipsong");
      final int _cursorIndexOfAlbumImg = CursorUtil.getColumnIndexOrThrow(_cursor, "album_img");
      // The list is sized to the row count up front to avoid regrowth while copying.
      final List<PlayListSong> _result = new ArrayList<PlayListSong>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayListSong _item;
        _item = new PlayListSong();
        // id is read back as an int though bound as a long when written.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpItemid;
        // isNull is checked before getString so an absent value stays null on the entity; every
        // string column below follows this pattern.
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
        _item.setPlayable(_cursor.getInt(_cursorIndexOfPlayable));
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
      // Returns the query object to Room's pool; it must not be used after this point.
      _statement.release();
    }
  }

  @Override
  public List<PlayListSong> getPlayListSongById(final int[] playListSongId) {
    // Builds an IN list with one placeholder per id. Example: {3, 7} gives "select * from
    // PlayListSong where id in (?,?)" with 3 bound at position 1 and 7 at position 2. A null array
    // throws on its length.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from PlayListSong where id in (");
    final int _inputSize = playListSongId.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound in array order, starting at position 1.
    for (int _item : playListSongId) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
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
      // The query has no ORDER BY, so rows come back in the database's own order, not the order of
      // the ids passed in.
      final List<PlayListSong> _result = new ArrayList<PlayListSong>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayListSong _item_1;
        _item_1 = new PlayListSong();
        _item_1.setId(_cursor.getInt(_cursorIndexOfId));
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
        _item_1.setPlayable(_cursor.getInt(_cursorIndexOfPlayable));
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
    // Yields 1 when at least one row has this itemid; limit 1 stops the scan after the first
    // match.
    final String _sql = "select 1 from PlayListSong where itemid =?  limit 1";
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
      // No matching row leaves the cursor empty, so the method returns 0 instead of reading a
      // value.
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
  public PlayListSong getPlaySongById(final String songId) {
    // More than one row may share an itemid; only the first one the cursor returns is mapped.
    final String _sql = "SELECT * FROM PlayListSong WHERE itemid= ?";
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
      final PlayListSong _result;
      if(_cursor.moveToFirst()) {
        _result = new PlayListSong();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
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
        _result.setPlayable(_cursor.getInt(_cursorIndexOfPlayable));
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
        // Null signals that no row has this itemid, so callers must check for it before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlayListSong> getPlayListSongs(final int start, final int end) {
    // In SQLite's "limit a,b" form the first value is the offset and the second is the row count.
    // Example: start 20 and end 10 skip the 20 newest rows and return the next 10.
    final String _sql = " Select * from PlayListSong ORDER BY rowid DESC limit ?,? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both arguments are bound as numbers in the order the limit clause reads them: offset first,
    // then count.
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
      final List<PlayListSong> _result = new ArrayList<PlayListSong>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayListSong _item;
        _item = new PlayListSong();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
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
        _item.setPlayable(_cursor.getInt(_cursorIndexOfPlayable));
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

  // The entity's fields are all strings or numbers, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
