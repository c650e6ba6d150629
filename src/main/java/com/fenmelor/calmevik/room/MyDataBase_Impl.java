/*
 * Implements MyDataBase for Room: createOpenHelper wires a RoomOpenHelper delegate that creates,
 * drops, validates and opens the three tables, then hands it to the configured SQLite helper
 * factory. The open callback records the database and starts the invalidation tracker, whose table
 * list must match the created tables so query observers are notified. DAO accessors build one
 * instance each on demand and cache it in volatile fields, while clearAllTables empties the three
 * entity tables in one transaction and then compacts the file.
 */
package com.fenmelor.calmevik.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyDataBase_Impl extends MyDataBase {
  // Each DAO is created at most once per database instance by the double-checked accessors below;
  // volatile makes the fully constructed object visible to threads that skip the lock.
  private volatile TranslateBeanDao _translateBeanDao;

  private volatile PlayListSongDao _playListSongDao;

  private volatile PlaySongMenuDao _playSongMenuDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 2 must equal the version in the @Database annotation; RoomOpenHelper
    // compares it with the stored version to choose between onCreate, a migration or, under the
    // destructive fallback, dropAllTables followed by createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run over a partly existing file without failing; id is
        // AUTOINCREMENT, so SQLite never reuses the id of a deleted row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TranslateBean` (`speechResultText` TEXT, `translateTargetText` TEXT, `isLeft` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PlayListSong` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemid` TEXT, `songname` TEXT, `neatsongname` TEXT, `playable` INTEGER NOT NULL, `singernames` TEXT, `source` TEXT, `vipsong` TEXT, `album_img` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PlaySongMenu` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemid` TEXT, `songname` TEXT, `neatsongname` TEXT, `playable` INTEGER NOT NULL, `singernames` TEXT, `source` TEXT, `vipsong` TEXT, `album_img` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single fixed-id row holding the schema identity hash, so
        // recreating tables overwrites it rather than adding one; the value must equal the first
        // hash passed to RoomOpenHelper below or opening fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd98e832343f778c4334090eab5860e4f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped; room_master_table stays and its row is
        // overwritten when createAllTables runs next.
        _db.execSQL("DROP TABLE IF EXISTS `TranslateBean`");
        _db.execSQL("DROP TABLE IF EXISTS `PlayListSong`");
        _db.execSQL("DROP TABLE IF EXISTS `PlaySongMenu`");
        // Registered callbacks are told of the data loss after the drop; mCallbacks is checked
        // because it can be null.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a fresh file, so callbacks can rely on the tables
        // existing.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened handle is stored first so RoomDatabase can run queries and transactions
        // through it, and the tracker is set up before callbacks can write, so their changes are
        // tracked too.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears FTS content-sync triggers before a migration; no FTS entities are declared here.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table's expected shape is built from the entity and compared with what
        // TableInfo.read finds in the file; the first mismatch returns false with both
        // descriptions, which Room reports as an error while opening.
        final HashMap<String, TableInfo.Column> _columnsTranslateBean = new HashMap<String, TableInfo.Column>(4);
        _columnsTranslateBean.put("speechResultText", new TableInfo.Column("speechResultText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslateBean.put("translateTargetText", new TableInfo.Column("translateTargetText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The notNull value true must mirror the NOT NULL in createAllTables; a mismatch in either
        // place fails validation.
        _columnsTranslateBean.put("isLeft", new TableInfo.Column("isLeft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The 1 is id's position in the primary key, 0 marking columns outside it.
        _columnsTranslateBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTranslateBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTranslateBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTranslateBean = new TableInfo("TranslateBean", _columnsTranslateBean, _foreignKeysTranslateBean, _indicesTranslateBean);
        final TableInfo _existingTranslateBean = TableInfo.read(_db, "TranslateBean");
        if (! _infoTranslateBean.equals(_existingTranslateBean)) {
          return new RoomOpenHelper.ValidationResult(false, "TranslateBean(com.fenmelor.calmevik.bean.TranslateBean).\n"
                  + " Expected:\n" + _infoTranslateBean + "\n"
                  + " Found:\n" + _existingTranslateBean);
        }
        // PlayListSong and PlaySongMenu declare identical columns yet stay separate tables, each
        // validated on its own.
        final HashMap<String, TableInfo.Column> _columnsPlayListSong = new HashMap<String, TableInfo.Column>(9);
        _columnsPlayListSong.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayListSong.put("itemid", new TableInfo.Column("itemid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayListSong.put("songname", new TableInfo.Column("songname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayListSong.put("neatsongname", new TableInfo.Column("neatsongname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayListSong.put("playable", new TableInfo.Column("playable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayListSong.put("singernames", new TableInfo.Column("singernames", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayListSong.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayListSong.put("vipsong", new TableInfo.Column("vipsong", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayListSong.put("album_img", new TableInfo.Column("album_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayListSong = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayListSong = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayListSong = new TableInfo("PlayListSong", _columnsPlayListSong, _foreignKeysPlayListSong, _indicesPlayListSong);
        final TableInfo _existingPlayListSong = TableInfo.read(_db, "PlayListSong");
        if (! _infoPlayListSong.equals(_existingPlayListSong)) {
          return new RoomOpenHelper.ValidationResult(false, "PlayListSong(com.fenmelor.calmevik.base.PlayListSong).\n"
                  + " Expected:\n" + _infoPlayListSong + "\n"
                  + " Found:\n" + _existingPlayListSong);
        }
        final HashMap<String, TableInfo.Column> _columnsPlaySongMenu = new HashMap<String, TableInfo.Column>(9);
        _columnsPlaySongMenu.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaySongMenu.put("itemid", new TableInfo.Column("itemid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaySongMenu.put("songname", new TableInfo.Column("songname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaySongMenu.put("neatsongname", new TableInfo.Column("neatsongname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaySongMenu.put("playable", new TableInfo.Column("playable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaySongMenu.put("singernames", new TableInfo.Column("singernames", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaySongMenu.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaySongMenu.put("vipsong", new TableInfo.Column("vipsong", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaySongMenu.put("album_img", new TableInfo.Column("album_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaySongMenu = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlaySongMenu = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlaySongMenu = new TableInfo("PlaySongMenu", _columnsPlaySongMenu, _foreignKeysPlaySongMenu, _indicesPlaySongMenu);
        final TableInfo _existingPlaySongMenu = TableInfo.read(_db, "PlaySongMenu");
        if (! _infoPlaySongMenu.equals(_existingPlaySongMenu)) {
          return new RoomOpenHelper.ValidationResult(false, "PlaySongMenu(com.fenmelor.calmevik.base.PlaySongMenu).\n"
                  + " Expected:\n" + _infoPlaySongMenu + "\n"
                  + " Found:\n" + _existingPlaySongMenu);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d98e832343f778c4334090eab5860e4f", "fcff1e2e4cccbdcbe67f99afc81832ba");
    // The file name comes from the builder call in MyDataBase, and the factory decides which
    // SQLite implementation opens it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so both maps are empty and the tracker watches only the
    // three named tables; a new entity needs adding to this list as well as to createAllTables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TranslateBean","PlayListSong","PlaySongMenu");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and VACUUM block and the builder
    // does not allow main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together or not at all; an exception skips
      // setTransactionSuccessful, so endTransaction rolls them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TranslateBean`");
      _db.execSQL("DELETE FROM `PlayListSong`");
      _db.execSQL("DELETE FROM `PlaySongMenu`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint moves WAL contents into the main file and VACUUM then shrinks it, which
      // SQLite refuses inside a transaction; the inTransaction check skips it when this call is
      // nested in an outer transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converter classes its implementation needs, which Room
    // checks against the converters registered on the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TranslateBeanDao.class, TranslateBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlayListSongDao.class, PlayListSongDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlaySongMenuDao.class, PlaySongMenuDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so both the spec set and the migration list are empty and
    // version changes fall to the destructive fallback set in MyDataBase.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public TranslateBeanDao mTranslateBeanDao() {
    // The fast path reads the volatile field without locking; the second null check inside the
    // lock stops two threads that both saw null from building two DAOs.
    if (_translateBeanDao != null) {
      return _translateBeanDao;
    } else {
      synchronized(this) {
        if(_translateBeanDao == null) {
          _translateBeanDao = new TranslateBeanDao_Impl(this);
        }
        return _translateBeanDao;
      }
    }
  }

  @Override
  public PlayListSongDao mPlayListSongDao() {
    if (_playListSongDao != null) {
      return _playListSongDao;
    } else {
      synchronized(this) {
        if(_playListSongDao == null) {
          _playListSongDao = new PlayListSongDao_Impl(this);
        }
        return _playListSongDao;
      }
    }
  }

  @Override
  public PlaySongMenuDao mPlaySongMenuDao() {
    if (_playSongMenuDao != null) {
      return _playSongMenuDao;
    } else {
      synchronized(this) {
        if(_playSongMenuDao == null) {
          _playSongMenuDao = new PlaySongMenuDao_Impl(this);
        }
        return _playSongMenuDao;
      }
    }
  }
}
