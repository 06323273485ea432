/*
 * Declares the Room queries over two tables that share one set of columns: user_local_asset and
 * anon_local_asset. Every operation therefore comes as a user/anon pair. The get methods return a
 * single row. The observe methods return Flows that emit again after the named table changes. Each
 * list query sorts by bookmarkUpdateDate, highest value first.
 */
package app1001.common.data.local.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app1001.common.data.local.model.AnonLocalAssetEntity;
import app1001.common.data.local.model.UserLocalAssetEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Reads and writes the stored assets: user_local_asset for a signed-in user, anon_local_asset
 * otherwise. A row is replaced whole, keyed by the asset id.
 */
@Dao
public interface LocalAssetDao {
    /**
     * Serves as both create and update, so callers must pass a fully populated entity: any field
     * left at a default overwrites what was stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUserAsset(UserLocalAssetEntity asset);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAnonAsset(AnonLocalAssetEntity asset);

    @Query("SELECT * FROM user_local_asset WHERE id = :id")
    UserLocalAssetEntity getUserAsset(String id);

    @Query("SELECT * FROM anon_local_asset WHERE id = :id")
    AnonLocalAssetEntity getAnonAsset(String id);

    @Query("SELECT * FROM user_local_asset WHERE id = :id")
    Flow<UserLocalAssetEntity> observeUserAsset(String id);

    @Query("SELECT * FROM anon_local_asset WHERE id = :id")
    Flow<AnonLocalAssetEntity> observeAnonAsset(String id);

    /**
     * The flag is a parameter, so passing false lists the rows that are not favorites rather than
     * all rows.
     */
    @Query("SELECT * FROM user_local_asset WHERE isFavorite = :isFavorite ORDER BY bookmarkUpdateDate DESC")
    Flow<List<UserLocalAssetEntity>> observeUserFavorites(boolean isFavorite);

    @Query("SELECT * FROM anon_local_asset WHERE isFavorite = :isFavorite ORDER BY bookmarkUpdateDate DESC")
    Flow<List<AnonLocalAssetEntity>> observeAnonFavorites(boolean isFavorite);

    /**
     * The comparison is strict. With minPosition 0, rows whose watchedPosition is 0 are left out,
     * and a row sitting exactly at minPosition is never included.
     */
    @Query("SELECT * FROM user_local_asset WHERE watchedPosition > :minPosition ORDER BY bookmarkUpdateDate DESC")
    Flow<List<UserLocalAssetEntity>> observeUserWatched(long minPosition);

    @Query("SELECT * FROM anon_local_asset WHERE watchedPosition > :minPosition ORDER BY bookmarkUpdateDate DESC")
    Flow<List<AnonLocalAssetEntity>> observeAnonWatched(long minPosition);

    /**
     * Both conditions use SQL equality, so a null showId or type compares as NULL and the query
     * matches no row.
     */
    @Query("SELECT * FROM user_local_asset WHERE showId = :showId AND type = :type ORDER BY bookmarkUpdateDate DESC")
    Flow<List<UserLocalAssetEntity>> observeUserShowAssets(String showId, String type);

    @Query("SELECT * FROM anon_local_asset WHERE showId = :showId AND type = :type ORDER BY bookmarkUpdateDate DESC")
    Flow<List<AnonLocalAssetEntity>> observeAnonShowAssets(String showId, String type);
}
