/*
 * Implements LocalDatabase for Room: the SQLite open helper, the invalidation tracker and a lazily
 * created DAO. The helper's callback creates, drops and validates the user_local_asset and
 * anon_local_asset tables. Room calls createOpenHelper and createInvalidationTracker while it
 * builds the database. On open, the callback stores the connection and starts tracking, and after
 * migrations it checks that both tables still match the expected columns. The identity hash
 * written to room_master_table is compared with the hash handed to RoomOpenHelper, so a schema
 * change without a version bump fails to open.
 */
package app1001.common.data.local;

import androidx.annotation.NonNull;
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

import app1001.common.data.local.dao.LocalAssetDao;
import app1001.common.data.local.dao.LocalAssetDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation that Room's compiler writes for {@link LocalDatabase} (version 11), in the
 * form Room 2.6.1 generates it; Room.databaseBuilder loads it by name. Its tables and columns follow
 * the two asset entities.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDatabase_Impl extends LocalDatabase {
  // Volatile so that the unsynchronized first check in assetDao sees a DAO published by another
  // thread.
  private volatile LocalAssetDao _localAssetDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // SQLite's stored user_version is compared with this version. On an upgrade, RoomOpenHelper
    // runs the builder's migrations, or, where allowed, resets through dropAllTables and
    // createAllTables below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(11) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The text and integer columns are NOT NULL except mpegStreamDetails, which backs the
        // nullable stream details. images, genres and is_premium hold LocalAssetConverters' JSON
        // text. A change here must also be made in onValidateSchema, the version and the identity
        // hash.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_local_asset` (`id` TEXT NOT NULL, `showId` TEXT NOT NULL, `seasonId` TEXT NOT NULL, `seasonNumber` INTEGER NOT NULL, `episodeNumber` INTEGER NOT NULL, `watchedPosition` INTEGER NOT NULL, `totalDuration` INTEGER NOT NULL, `bookmarkUpdateDate` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `images` TEXT NOT NULL, `type` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `subtype` TEXT NOT NULL, `is_premium` TEXT NOT NULL, `mpegStreamDetails` TEXT, `genres` TEXT NOT NULL, `isFamilySafe` INTEGER NOT NULL, `requiredConsentCode` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Same columns as user_local_asset. The two tables are validated separately, so they must
        // change together.
        db.execSQL("CREATE TABLE IF NOT EXISTS `anon_local_asset` (`id` TEXT NOT NULL, `showId` TEXT NOT NULL, `seasonId` TEXT NOT NULL, `seasonNumber` INTEGER NOT NULL, `episodeNumber` INTEGER NOT NULL, `watchedPosition` INTEGER NOT NULL, `totalDuration` INTEGER NOT NULL, `bookmarkUpdateDate` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `images` TEXT NOT NULL, `type` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `subtype` TEXT NOT NULL, `is_premium` TEXT NOT NULL, `mpegStreamDetails` TEXT, `genres` TEXT NOT NULL, `isFamilySafe` INTEGER NOT NULL, `requiredConsentCode` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The stored identity hash is checked on every later open. If it does not match the hash
        // passed to RoomOpenHelper below, opening fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c9837bb970d8338c019c802d2a82fcf8')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped. room_master_table stays and is rewritten by
        // INSERT OR REPLACE when createAllTables runs again.
        db.execSQL("DROP TABLE IF EXISTS `user_local_asset`");
        db.execSQL("DROP TABLE IF EXISTS `anon_local_asset`");
        // Callbacks registered on the builder hear of the destructive reset after both drops.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Keeps the open connection as the database's own and sets up the invalidation tracker on
        // it before any builder callback runs.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Runs after migrations to compare each table with what its entity expects. The first
      // mismatch returns false with both descriptions, and RoomOpenHelper then throws instead of
      // opening.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsUserLocalAsset = new HashMap<String, TableInfo.Column>(19);
        // Each Column gives the name, the SQL type, NOT NULL, the position in the primary key (1
        // for id, 0 for every other column) and no default value.
        _columnsUserLocalAsset.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserLocalAsset.put("showId", new TableInfo.Column("showId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserLocalAsset.put("seasonId", new TableInfo.Column("seasonId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserLocalAsset.put("seasonNumber", new TableInfo.Column("seasonNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserLocalAsset.put("episodeNumber", new TableInfo.Column("episodeNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserLocalAsset.put("watchedPosition", new TableInfo.Column("watchedPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserLocalAsset.put("totalDuration", new TableInfo.Column("totalDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserLocalAsset.put("bookmarkUpdateDate", new TableInfo.Column("bookmarkUpdateDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserLocalAsset.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserLocalAsset.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserLocalAsset.put("images", new TableInfo.Column("images", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserLocalAsset.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserLocalAsset.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserLocalAsset.put("subtype", new TableInfo.Column("subtype", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserLocalAsset.put("is_premium", new TableInfo.Column("is_premium", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The only column expected to allow null.
        _columnsUserLocalAsset.put("mpegStreamDetails", new TableInfo.Column("mpegStreamDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserLocalAsset.put("genres", new TableInfo.Column("genres", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserLocalAsset.put("isFamilySafe", new TableInfo.Column("isFamilySafe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserLocalAsset.put("requiredConsentCode", new TableInfo.Column("requiredConsentCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserLocalAsset = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserLocalAsset = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserLocalAsset = new TableInfo("user_local_asset", _columnsUserLocalAsset, _foreignKeysUserLocalAsset, _indicesUserLocalAsset);
        // Reads the live table's columns from SQLite. The comparison covers names, type affinity,
        // nullness and primary-key positions.
        final TableInfo _existingUserLocalAsset = TableInfo.read(db, "user_local_asset");
        if (!_infoUserLocalAsset.equals(_existingUserLocalAsset)) {
          // The message names the table and entity and prints the expected and found layouts, so a
          // failing migration can be compared column by column.
          return new RoomOpenHelper.ValidationResult(false, "user_local_asset(app1001.common.data.local.model.UserLocalAssetEntity).\n"
                  + " Expected:\n" + _infoUserLocalAsset + "\n"
                  + " Found:\n" + _existingUserLocalAsset);
        }
        // The same check for the anonymous table. It is reached only after the user table has
        // passed.
        final HashMap<String, TableInfo.Column> _columnsAnonLocalAsset = new HashMap<String, TableInfo.Column>(19);
        _columnsAnonLocalAsset.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnonLocalAsset.put("showId", new TableInfo.Column("showId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnonLocalAsset.put("seasonId", new TableInfo.Column("seasonId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnonLocalAsset.put("seasonNumber", new TableInfo.Column("seasonNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnonLocalAsset.put("episodeNumber", new TableInfo.Column("episodeNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnonLocalAsset.put("watchedPosition", new TableInfo.Column("watchedPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnonLocalAsset.put("totalDuration", new TableInfo.Column("totalDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnonLocalAsset.put("bookmarkUpdateDate", new TableInfo.Column("bookmarkUpdateDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnonLocalAsset.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnonLocalAsset.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnonLocalAsset.put("images", new TableInfo.Column("images", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnonLocalAsset.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnonLocalAsset.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnonLocalAsset.put("subtype", new TableInfo.Column("subtype", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnonLocalAsset.put("is_premium", new TableInfo.Column("is_premium", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnonLocalAsset.put("mpegStreamDetails", new TableInfo.Column("mpegStreamDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnonLocalAsset.put("genres", new TableInfo.Column("genres", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnonLocalAsset.put("isFamilySafe", new TableInfo.Column("isFamilySafe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnonLocalAsset.put("requiredConsentCode", new TableInfo.Column("requiredConsentCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnonLocalAsset = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnonLocalAsset = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnonLocalAsset = new TableInfo("anon_local_asset", _columnsAnonLocalAsset, _foreignKeysAnonLocalAsset, _indicesAnonLocalAsset);
        final TableInfo _existingAnonLocalAsset = TableInfo.read(db, "anon_local_asset");
        if (!_infoAnonLocalAsset.equals(_existingAnonLocalAsset)) {
          return new RoomOpenHelper.ValidationResult(false, "anon_local_asset(app1001.common.data.local.model.AnonLocalAssetEntity).\n"
                  + " Expected:\n" + _infoAnonLocalAsset + "\n"
                  + " Found:\n" + _existingAnonLocalAsset);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c9837bb970d8338c019c802d2a82fcf8", "c9837bb970d8338c019c802d2a82fcf8");
    // The helper takes the file name and the open-helper factory chosen on the builder. It calls
    // the callback above on create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no FTS shadow tables or views. The tracker watches both entity tables, so an
    // observing query re-runs after a write to the table it reads.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_local_asset", "anon_local_asset");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so neither table is cleared without the other.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user_local_asset`");
      _db.execSQL("DELETE FROM `anon_local_asset`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the deletions into the database
      // file. VACUUM, which SQLite refuses inside a transaction, runs only when no outer
      // transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Lists, per DAO, the converter classes its implementation uses, so Room can match them with
    // the converters supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LocalAssetDao.class, LocalAssetDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migrations or their specs, so any migration has to come from the builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public LocalAssetDao assetDao() {
    // Double-checked lazy creation: the first call builds one DAO under the database's lock, and
    // later calls return it without locking.
    if (_localAssetDao != null) {
      return _localAssetDao;
    } else {
      synchronized(this) {
        // Checked again inside the lock, because another thread may have built the DAO between the
        // first check and entering the lock.
        if(_localAssetDao == null) {
          _localAssetDao = new LocalAssetDao_Impl(this);
        }
        return _localAssetDao;
      }
    }
  }
}
