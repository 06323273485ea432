/*
 * Implements LocalAssetDao against a RoomDatabase. Inserts run inside a transaction through one
 * insertion adapter per table. One-shot reads run a cursor on the calling thread. Observe methods
 * wrap the same read in CoroutinesRoom.createFlow, which re-runs it whenever the named table is
 * invalidated. Writes for both entity types go through bindAsset, and reads go through two
 * mirrored reader methods. The INSERT column lists, bindAsset's indices and the readers' column
 * names must therefore change together. LocalAssetConverters turns images, premium type, stream
 * details and genres into strings and back.
 */
package app1001.common.data.local.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app1001.common.data.local.LocalAssetConverters;
import app1001.common.data.local.model.AnonLocalAssetEntity;
import app1001.common.data.local.model.LocalAsset;
import app1001.common.data.local.model.UserLocalAssetEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * The implementation that Room's compiler writes for {@link LocalAssetDao}, in the form Room 2.6.1
 * generates it (the row binding and reading of the two entities, which share their columns, is
 * written once). Values are bound as query parameters; observers re-run on table invalidation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalAssetDao_Impl implements LocalAssetDao {
  // Database every query and transaction goes through; it also supplies the invalidation tracking
  // the Flows depend on.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement for user_local_asset and binds each entity through
  // bindAsset.
  private final EntityInsertionAdapter<UserLocalAssetEntity> __insertionAdapterOfUserLocalAssetEntity;

  // One converter instance shared by bindAsset and both readers, so a value is always written and
  // read back by the same converter methods.
  private final LocalAssetConverters __localAssetConverters = new LocalAssetConverters();

  // Counterpart of the user adapter for anon_local_asset; the two differ only in table name.
  private final EntityInsertionAdapter<AnonLocalAssetEntity> __insertionAdapterOfAnonLocalAssetEntity;

  // Builds both insertion adapters up front. Each supplies its SQL through createQuery and
  // delegates binding to bindAsset, so the placeholder order is defined in one place.
  public LocalAssetDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserLocalAssetEntity = new EntityInsertionAdapter<UserLocalAssetEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Nineteen columns, where placeholder n is filled by bindAsset's index n. OR REPLACE is
        // how the REPLACE conflict strategy reaches SQLite.
        return "INSERT OR REPLACE INTO `user_local_asset` (`id`,`showId`,`seasonId`,`seasonNumber`,`episodeNumber`,`watchedPosition`,`totalDuration`,`bookmarkUpdateDate`,`title`,`description`,`images`,`type`,`isFavorite`,`subtype`,`is_premium`,`mpegStreamDetails`,`genres`,`isFamilySafe`,`requiredConsentCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final UserLocalAssetEntity entity) {
        // Passed as a LocalAsset, which lets the user and anon entities share one binding routine.
        bindAsset(statement, entity);
      }
    };
    this.__insertionAdapterOfAnonLocalAssetEntity = new EntityInsertionAdapter<AnonLocalAssetEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `anon_local_asset` (`id`,`showId`,`seasonId`,`seasonNumber`,`episodeNumber`,`watchedPosition`,`totalDuration`,`bookmarkUpdateDate`,`title`,`description`,`images`,`type`,`isFavorite`,`subtype`,`is_premium`,`mpegStreamDetails`,`genres`,`isFamilySafe`,`requiredConsentCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AnonLocalAssetEntity entity) {
        // Same binding as the user table; both tables take identical column values.
        bindAsset(statement, entity);
      }
    };
  }

  @Override
  public void insertUserAsset(final UserLocalAssetEntity asset) {
    // Throws if a coroutine transaction is open but this thread is not part of it, because this
    // blocking write could not join that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserLocalAssetEntity.insert(asset);
      // Marks the transaction to commit. If insert throws, this line is skipped and endTransaction
      // rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAnonAsset(final AnonLocalAssetEntity asset) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnonLocalAssetEntity.insert(asset);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A null id binds SQL NULL, which matches nothing, so the method returns null. A miss on an
  // existing id also gives null, because moveToFirst returns false. Only the first row is read.
  @Override
  public UserLocalAssetEntity getUserAsset(final String id) {
    final String _sql = "SELECT * FROM user_local_asset WHERE id = ?";
    // Takes a pooled statement with one argument slot; it must be released after use, which the
    // finally block below guarantees.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread with no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? readUserLocalAssetEntity(_cursor) : null;
    } finally {
      _cursor.close();
      // Returns the statement to Room's pool after the cursor is closed; it must not be touched
      // after this.
      _statement.release();
    }
  }

  // Same lookup as getUserAsset, against anon_local_asset.
  @Override
  public AnonLocalAssetEntity getAnonAsset(final String id) {
    final String _sql = "SELECT * FROM anon_local_asset WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? readAnonLocalAssetEntity(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<UserLocalAssetEntity> observeUserAsset(final String id) {
    final String _sql = "SELECT * FROM user_local_asset WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    // The argument is bound once, so every re-run of the query uses this id for the whole life of
    // the Flow. Any write to user_local_asset re-queries, even one to another id, and the Flow can
    // emit null while the row is absent.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"user_local_asset"}, new Callable<UserLocalAssetEntity>() {
      @Override
      @Nullable
      public UserLocalAssetEntity call() throws Exception {
        // Each emission opens and closes its own cursor; the statement itself stays alive between
        // runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? readUserLocalAssetEntity(_cursor) : null;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is garbage-collected, because the Flow
      // may re-run the query at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<AnonLocalAssetEntity> observeAnonAsset(final String id) {
    final String _sql = "SELECT * FROM anon_local_asset WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    // Watches anon_local_asset only, so writes to the user table do not trigger this Flow.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"anon_local_asset"}, new Callable<AnonLocalAssetEntity>() {
      @Override
      @Nullable
      public AnonLocalAssetEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? readAnonLocalAssetEntity(_cursor) : null;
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
  public Flow<List<UserLocalAssetEntity>> observeUserFavorites(final boolean isFavorite) {
    final String _sql = "SELECT * FROM user_local_asset WHERE isFavorite = ? ORDER BY bookmarkUpdateDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The boolean becomes 1 or 0, the same encoding bindAsset uses when writing isFavorite, so
    // true matches stored 1.
    _statement.bindLong(1, isFavorite ? 1 : 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"user_local_asset"}, new Callable<List<UserLocalAssetEntity>>() {
      @Override
      @NonNull
      public List<UserLocalAssetEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized to the row count; with no matching rows the Flow emits an empty list, never
          // null.
          final List<UserLocalAssetEntity> _result = new ArrayList<UserLocalAssetEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readUserLocalAssetEntity(_cursor));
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
  public Flow<List<AnonLocalAssetEntity>> observeAnonFavorites(final boolean isFavorite) {
    final String _sql = "SELECT * FROM anon_local_asset WHERE isFavorite = ? ORDER BY bookmarkUpdateDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, isFavorite ? 1 : 0);
    // Same favorites query as the user variant, re-run on changes to anon_local_asset.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"anon_local_asset"}, new Callable<List<AnonLocalAssetEntity>>() {
      @Override
      @NonNull
      public List<AnonLocalAssetEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AnonLocalAssetEntity> _result = new ArrayList<AnonLocalAssetEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readAnonLocalAssetEntity(_cursor));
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
  public Flow<List<UserLocalAssetEntity>> observeUserWatched(final long minPosition) {
    final String _sql = "SELECT * FROM user_local_asset WHERE watchedPosition > ? ORDER BY bookmarkUpdateDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bound as a long with no adjustment. For example, with minPosition 30000 and rows at 0, 30000
    // and 45000, only the 45000 row is returned.
    _statement.bindLong(1, minPosition);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"user_local_asset"}, new Callable<List<UserLocalAssetEntity>>() {
      @Override
      @NonNull
      public List<UserLocalAssetEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<UserLocalAssetEntity> _result = new ArrayList<UserLocalAssetEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readUserLocalAssetEntity(_cursor));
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
  public Flow<List<AnonLocalAssetEntity>> observeAnonWatched(final long minPosition) {
    final String _sql = "SELECT * FROM anon_local_asset WHERE watchedPosition > ? ORDER BY bookmarkUpdateDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Same strict threshold as observeUserWatched, applied to anon_local_asset.
    _statement.bindLong(1, minPosition);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"anon_local_asset"}, new Callable<List<AnonLocalAssetEntity>>() {
      @Override
      @NonNull
      public List<AnonLocalAssetEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AnonLocalAssetEntity> _result = new ArrayList<AnonLocalAssetEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readAnonLocalAssetEntity(_cursor));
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
  public Flow<List<UserLocalAssetEntity>> observeUserShowAssets(final String showId, final String type) {
    final String _sql = "SELECT * FROM user_local_asset WHERE showId = ? AND type = ? ORDER BY bookmarkUpdateDate DESC";
    // Two slots: slot 1 receives showId and slot 2 receives type, matching the order of the
    // placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (showId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, showId);
    }
    // A null type binds NULL; in SQL, type = NULL is never true, so the list comes back empty.
    if (type == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, type);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"user_local_asset"}, new Callable<List<UserLocalAssetEntity>>() {
      @Override
      @NonNull
      public List<UserLocalAssetEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<UserLocalAssetEntity> _result = new ArrayList<UserLocalAssetEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readUserLocalAssetEntity(_cursor));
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
  public Flow<List<AnonLocalAssetEntity>> observeAnonShowAssets(final String showId, final String type) {
    final String _sql = "SELECT * FROM anon_local_asset WHERE showId = ? AND type = ? ORDER BY bookmarkUpdateDate DESC";
    // Mirror of observeUserShowAssets for anon_local_asset, with the same slot order and NULL
    // handling.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (showId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, showId);
    }
    if (type == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, type);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"anon_local_asset"}, new Callable<List<AnonLocalAssetEntity>>() {
      @Override
      @NonNull
      public List<AnonLocalAssetEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AnonLocalAssetEntity> _result = new ArrayList<AnonLocalAssetEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readAnonLocalAssetEntity(_cursor));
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

  // Fills the nineteen placeholders of either INSERT in column order. mpegStreamDetails is the
  // only value whose null converter result is turned into SQL NULL; the others are bound directly.
  private void bindAsset(@NonNull final SupportSQLiteStatement statement, @NonNull final LocalAsset entity) {
    statement.bindString(1, entity.getId());
    statement.bindString(2, entity.getShowId());
    statement.bindString(3, entity.getSeasonId());
    statement.bindLong(4, entity.getSeasonNumber());
    statement.bindLong(5, entity.getEpisodeNumber());
    statement.bindLong(6, entity.getWatchedPosition());
    statement.bindLong(7, entity.getTotalDuration());
    // bookmarkUpdateDate is stored as an integer; every list query sorts on this column.
    statement.bindLong(8, entity.getBookmarkUpdateDate());
    statement.bindString(9, entity.getTitle());
    statement.bindString(10, entity.getDescription());
    // Images are stored as the converter's string form and turned back by toImages when read.
    statement.bindString(11, __localAssetConverters.fromImages(entity.getImages()));
    statement.bindString(12, entity.getType());
    // Booleans are stored as 1 or 0, the encoding the favorites query binds against.
    statement.bindLong(13, entity.isFavorite() ? 1 : 0);
    statement.bindString(14, entity.getSubtype());
    // The premium content type goes into the column named is_premium, not a column named after the
    // getter; the readers use that same name.
    statement.bindString(15, __localAssetConverters.fromPremiumContentType(entity.getPremiumContentType()));
    final String _tmp = __localAssetConverters.fromStreamDetails(entity.getMpegStreamDetails());
    if (_tmp == null) {
      statement.bindNull(16);
    } else {
      statement.bindString(16, _tmp);
    }
    statement.bindString(17, __localAssetConverters.fromGenres(entity.getGenres()));
    statement.bindLong(18, entity.isFamilySafe() ? 1 : 0);
    statement.bindString(19, entity.getRequiredConsentCode());
  }

  // Looks up each column by name, so the column order of SELECT * does not matter, but a missing
  // column makes getColumnIndexOrThrow throw. The constructor arguments must stay in the entity's
  // parameter order.
  private UserLocalAssetEntity readUserLocalAssetEntity(@NonNull final Cursor _cursor) {
    final String _tmpMpegStreamDetails;
    // Checks for NULL first so that a stored NULL reaches toStreamDetails as null.
    if (_cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "mpegStreamDetails"))) {
      _tmpMpegStreamDetails = null;
    } else {
      _tmpMpegStreamDetails = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "mpegStreamDetails"));
    }
    return new UserLocalAssetEntity(
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "showId")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNumber")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNumber")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "watchedPosition")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkUpdateDate")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "title")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "description")),
        __localAssetConverters.toImages(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "images"))),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "type")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite")) != 0,
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "subtype")),
        __localAssetConverters.toPremiumContentType(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "is_premium"))),
        __localAssetConverters.toStreamDetails(_tmpMpegStreamDetails),
        __localAssetConverters.toGenres(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "genres"))),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isFamilySafe")) != 0,
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "requiredConsentCode")));
  }

  // Mirror of readUserLocalAssetEntity building the anon entity from the same columns and
  // conversions.
  private AnonLocalAssetEntity readAnonLocalAssetEntity(@NonNull final Cursor _cursor) {
    final String _tmpMpegStreamDetails;
    // Same NULL check for mpegStreamDetails as in the user reader.
    if (_cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "mpegStreamDetails"))) {
      _tmpMpegStreamDetails = null;
    } else {
      _tmpMpegStreamDetails = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "mpegStreamDetails"));
    }
    return new AnonLocalAssetEntity(
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "showId")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNumber")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNumber")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "watchedPosition")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkUpdateDate")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "title")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "description")),
        __localAssetConverters.toImages(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "images"))),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "type")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite")) != 0,
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "subtype")),
        __localAssetConverters.toPremiumContentType(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "is_premium"))),
        __localAssetConverters.toStreamDetails(_tmpMpegStreamDetails),
        __localAssetConverters.toGenres(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "genres"))),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isFamilySafe")) != 0,
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "requiredConsentCode")));
  }

  // Returns an empty list, so no type converter instance has to be supplied when the database is
  // built; LocalAssetConverters is created directly in the field above.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
