/*
 * Implements the Room database by building an open helper whose delegate creates t_file, t_doc and
 * Room's master table on first open, then compares the on-disk schema against the expected column
 * layout on every later open. When the database opens, the delegate stores the connection and
 * starts the invalidation tracker, which watches both tables; DAO Observables depend on that
 * tracker to re-run their queries. DAOs are built lazily, once for each database instance, and
 * share this database for transactions and queries. clearAllTables empties both tables in one
 * transaction and then compacts the file.
 */
package com.calmevik.magic_voice.database;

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

import com.calmevik.magic_voice.database.dao.DocDao;
import com.calmevik.magic_voice.database.dao.DocDao_Impl;
import com.calmevik.magic_voice.database.dao.FileDao;
import com.calmevik.magic_voice.database.dao.FileDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the form of the generated Room databases: the schema of t_file and t_doc at
 * version 1, checked against the file on open.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MagicVoiceDataBase_Impl extends MagicVoiceDataBase {
  // Holds the single FileDao for this database; it is volatile so that the unsynchronized first
  // check in fileDao() sees a fully built instance that another thread published.
  private volatile FileDao _fileDao;

  private volatile DocDao _docDao;

  // Room calls this while building the database; the helper returned here decides whether tables
  // are created, validated or migrated for the requested version.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 is the schema version; the two identical hash strings passed after the
    // delegate are compared with the hash stored in room_master_table, and a mismatch on an
    // existing file makes Room treat the schema as changed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each column type and NOT NULL flag here must match the TableInfo built in
        // onValidateSchema, or the next open fails validation; fileUrl alone carries DEFAULT '',
        // and the validator expects exactly that default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_file` (`id` INTEGER NOT NULL, `file_name` TEXT, `filePath` TEXT, `oriPath` TEXT, `fileSize` INTEGER NOT NULL, `createTime` TEXT, `transferTextStr` TEXT, `fileType` INTEGER NOT NULL, `fileUrl` TEXT DEFAULT '', `uploadState` INTEGER NOT NULL, `duration` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // t_doc has no column defaults, so its validation entries all pass null as the default
        // value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_doc` (`id` INTEGER NOT NULL, `file_name` TEXT, `filePath` TEXT, `createTime` TEXT, `docContent` TEXT, `fileUrl` TEXT, `uploadState` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room reads the identity hash back from this table on later opens; INSERT OR REPLACE
        // keeps a single row under id 42 even if creation runs twice.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '314150862ecce4bf135da4096652a012')");
      }

      // Runs on a destructive migration; only after both tables are dropped are registered
      // callbacks told, so they observe an empty schema.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `t_file`");
        _db.execSQL("DROP TABLE IF EXISTS `t_doc`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Forwards first-time creation to every callback registered on the builder, after the tables
      // exist.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase must be set and the invalidation tracker initialized before callbacks run, so
      // that a callback that queries or observes tables finds a working tracker.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before any migration step; removing FTS sync triggers lets the migration alter
      // tables without them firing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected layout of each table and compares it with what TableInfo.read finds in
      // the file; the first mismatch returns a failed result whose message shows both layouts, and
      // t_doc is only checked once t_file matches.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTFile = new HashMap<String, TableInfo.Column>(11);
        // The fourth argument is the column's position in the primary key: 1 for id, 0 for every
        // column outside the key.
        _columnsTFile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFile.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFile.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFile.put("oriPath", new TableInfo.Column("oriPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFile.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFile.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFile.put("transferTextStr", new TableInfo.Column("transferTextStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFile.put("fileType", new TableInfo.Column("fileType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is given as SQL text, two quote marks, matching the DEFAULT '' in the CREATE
        // statement; changing one without the other fails validation.
        _columnsTFile.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTFile.put("uploadState", new TableInfo.Column("uploadState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFile.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTFile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTFile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTFile = new TableInfo("t_file", _columnsTFile, _foreignKeysTFile, _indicesTFile);
        final TableInfo _existingTFile = TableInfo.read(_db, "t_file");
        // TableInfo equality covers table name, columns, foreign keys and indices; both expected
        // sets are empty, so an index or foreign key added to the file would also fail.
        if (! _infoTFile.equals(_existingTFile)) {
          return new RoomOpenHelper.ValidationResult(false, "t_file(com.calmevik.magic_voice.database.entity.FileEntity).\n"
                  + " Expected:\n" + _infoTFile + "\n"
                  + " Found:\n" + _existingTFile);
        }
        // Seven columns, mirroring the t_doc CREATE statement column for column.
        final HashMap<String, TableInfo.Column> _columnsTDoc = new HashMap<String, TableInfo.Column>(7);
        _columnsTDoc.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTDoc.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTDoc.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTDoc.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTDoc.put("docContent", new TableInfo.Column("docContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTDoc.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTDoc.put("uploadState", new TableInfo.Column("uploadState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTDoc = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTDoc = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTDoc = new TableInfo("t_doc", _columnsTDoc, _foreignKeysTDoc, _indicesTDoc);
        final TableInfo _existingTDoc = TableInfo.read(_db, "t_doc");
        if (! _infoTDoc.equals(_existingTDoc)) {
          return new RoomOpenHelper.ValidationResult(false, "t_doc(com.calmevik.magic_voice.database.entity.DocEntity).\n"
                  + " Expected:\n" + _infoTDoc + "\n"
                  + " Found:\n" + _existingTDoc);
        }
        // Reached only when both tables match; a null message signals success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "314150862ecce4bf135da4096652a012", "314150862ecce4bf135da4096652a012");
    // The file name comes from the builder configuration; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration creates the helper, so tests or alternative SQLite
    // backends can be plugged in through the builder.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists every table whose changes are tracked; DocDao_Impl's Observables register for t_doc, so
  // dropping a name here would stop them re-emitting on writes to it.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_file","t_doc");
  }

  // Empties both tables but keeps their schema and the stored identity hash.
  @Override
  public void clearAllTables() {
    // Throws when called from the main thread, since the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_file`");
      _db.execSQL("DELETE FROM `t_doc`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even when the transaction failed; the full checkpoint moves write-ahead log pages
      // into the main file before compaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer transaction open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares; Room checks this
  // list against the converters supplied to the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FileDao.class, FileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocDao.class, DocDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are declared, so the builder is given an empty set to check against.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations exist for schema version 1; the returned list is empty.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Double-checked locking: the volatile read avoids locking once the DAO exists, and the second
  // check inside the lock stops two threads from each creating one.
  @Override
  public FileDao fileDao() {
    if (_fileDao != null) {
      return _fileDao;
    } else {
      synchronized(this) {
        if(_fileDao == null) {
          _fileDao = new FileDao_Impl(this);
        }
        return _fileDao;
      }
    }
  }

  @Override
  public DocDao docDao() {
    if (_docDao != null) {
      return _docDao;
    } else {
      synchronized(this) {
        if(_docDao == null) {
          _docDao = new DocDao_Impl(this);
        }
        return _docDao;
      }
    }
  }
}
