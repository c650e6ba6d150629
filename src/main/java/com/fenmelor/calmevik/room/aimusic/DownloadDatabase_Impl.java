/*
 * Opens the SQLite file for the download_tasks table, creates and checks its schema, tracks writes
 * to it, and hands out one DownloadDao per database object. Room's open helper drives the
 * delegate: createAllTables on a new file, onValidateSchema on each open to compare the real table
 * with the expected 18 columns, and dropAllTables when the builder's destructive fallback applies.
 * onOpen stores the open database and starts the invalidation tracker, so DAO queries can learn of
 * writes to download_tasks. clearAllTables empties the table and compacts the file, and dao()
 * builds the DAO lazily on first use.
 */
package com.fenmelor.calmevik.room.aimusic;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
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

/**
 * Room's implementation of DownloadDatabase, in the form of the tree's other *_Impl classes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadDatabase_Impl extends DownloadDatabase {
  // Volatile so that the unlocked first check in dao() sees a DAO fully published by another
  // thread.
  private volatile DownloadDao _downloadDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) carries the schema version, which must equal the @Database version of 1; the two
    // hash strings after the delegate are what Room compares with room_master_table to tell
    // whether the file's schema has changed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column list must match DownloadTaskEntity field for field: the int and long fields
        // and the @NonNull status become NOT NULL, and the other String fields stay nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `download_tasks` (`id` INTEGER NOT NULL, `songName` TEXT, `downloadUrl` TEXT, `localPath` TEXT, `iconUrl` TEXT, `style` TEXT, `modelName` TEXT, `creatorName` TEXT, `bgGradient` TEXT, `coverUrlLarge` TEXT, `playCount` INTEGER NOT NULL, `favoriteCount` INTEGER NOT NULL, `shareCount` INTEGER NOT NULL, `lyricsUrl` TEXT, `status` TEXT NOT NULL, `totalBytes` INTEGER NOT NULL, `downloadedBytes` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room reads the row with id 42 on the next open; if its stored hash differs from the one
        // passed to RoomOpenHelper, the file is treated as needing migration.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4b1f0c2e9d7a6c3b5e8f1a2d3c4b5a69')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when the destructive fallback applies; after the drop each registered callback gets
        // onDestructiveMigration, and Room then rebuilds the table through createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `download_tasks`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker starts, because the tracker works
        // through this open database.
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
        // Drops full-text-search sync triggers before a migration; this schema defines no FTS
        // table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected schema: the capacity of 18 matches the column count, and each Column gives
        // the name, the SQL type, NOT NULL, the primary-key position (1 for id, 0 for the rest)
        // and no default.
        final HashMap<String, TableInfo.Column> _columnsDownloadTasks = new HashMap<String, TableInfo.Column>(18);
        _columnsDownloadTasks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTasks.put("songName", new TableInfo.Column("songName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTasks.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTasks.put("localPath", new TableInfo.Column("localPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTasks.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTasks.put("style", new TableInfo.Column("style", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTasks.put("modelName", new TableInfo.Column("modelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTasks.put("creatorName", new TableInfo.Column("creatorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTasks.put("bgGradient", new TableInfo.Column("bgGradient", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTasks.put("coverUrlLarge", new TableInfo.Column("coverUrlLarge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTasks.put("playCount", new TableInfo.Column("playCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTasks.put("favoriteCount", new TableInfo.Column("favoriteCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTasks.put("shareCount", new TableInfo.Column("shareCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTasks.put("lyricsUrl", new TableInfo.Column("lyricsUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTasks.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTasks.put("totalBytes", new TableInfo.Column("totalBytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTasks.put("downloadedBytes", new TableInfo.Column("downloadedBytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTasks.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadTasks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadTasks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadTasks = new TableInfo("download_tasks", _columnsDownloadTasks, _foreignKeysDownloadTasks, _indicesDownloadTasks);
        // TableInfo.read gets the table as it exists in the file, and equals compares columns,
        // foreign keys and indices. For example, a file whose status column allows NULL fails
        // here, and Room reports it with this Expected/Found text.
        final TableInfo _existingDownloadTasks = TableInfo.read(_db, "download_tasks");
        if (! _infoDownloadTasks.equals(_existingDownloadTasks)) {
          return new RoomOpenHelper.ValidationResult(false, "download_tasks(com.fenmelor.calmevik.room.aimusic.DownloadTaskEntity).\n"
                  + " Expected:\n" + _infoDownloadTasks + "\n"
                  + " Found:\n" + _existingDownloadTasks);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4b1f0c2e9d7a6c3b5e8f1a2d3c4b5a69", "9c2d5e7f1b3a4c6d8e0f2a4b6c8d0e1f");
    // The file name comes from the configuration that DownloadDatabase.get builds, so it is
    // ai_music_download.db.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // download_tasks is the only tracked table, and there are no shadow or view tables; writes to
    // it mark queries on it invalid.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "download_tasks");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries;
    // DownloadDatabase.get does not allow them.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `download_tasks`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, the write-ahead log is checkpointed so the deletes reach the
      // main file, and then VACUUM shrinks the file. VACUUM cannot run inside a transaction, so
      // when this call is nested in an outer transaction the check skips it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the converters that DownloadDao_Impl reports needing; Room checks this list against
    // the converters supplied when the database is built.
    _typeConvertersMap.put(DownloadDao.class, DownloadDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are defined, so on a version change the destructive fallback set in
    // DownloadDatabase.get applies.
    return Arrays.asList();
  }

  @Override
  public DownloadDao dao() {
    // The fast path avoids the lock once the DAO exists; the second check, made under the instance
    // lock, ensures that only one DownloadDao_Impl is made per database object.
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        if(_downloadDao == null) {
          _downloadDao = new DownloadDao_Impl(this);
        }
        return _downloadDao;
      }
    }
  }
}
