package app1001.common.data.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app1001.common.data.local.dao.LocalAssetDao;
import app1001.common.data.local.model.AnonLocalAssetEntity;
import app1001.common.data.local.model.UserLocalAssetEntity;

/**
 * The local_asset database: watch progress and favourites of the signed-in user and of the
 * anonymous viewer, one table each. Version 11 is the schema after LocalModule's migrations.
 */
@Database(entities = {UserLocalAssetEntity.class, AnonLocalAssetEntity.class}, version = 11, exportSchema = false)
@TypeConverters(LocalAssetConverters.class)
public abstract class LocalDatabase extends RoomDatabase {
    public abstract LocalAssetDao assetDao();
}
