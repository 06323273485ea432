package app1001.common.data.local.datasource

import app1001.common.domain.model.Asset
import app1001.common.domain.model.Episode
import kotlinx.coroutines.flow.Flow

/**
 * Watch progress and favourites kept on the device. loggedIn picks the table: the signed-in
 * user's (user_local_asset) or the anonymous viewer's (anon_local_asset).
 */
interface LocalDataSource {
    /** Stores the playhead (currentTime) and the duration (watchedTime) of the asset. */
    suspend fun updateWatchedProgress(asset: Asset, currentTime: Long, watchedTime: Long, loggedIn: Boolean)

    suspend fun updateFavorite(asset: Asset, isFavorite: Boolean, loggedIn: Boolean)

    fun observeFavoriteContent(id: String, loggedIn: Boolean): Flow<Boolean>

    fun observeAsset(id: String, loggedIn: Boolean): Flow<Asset?>

    fun observeFavorites(loggedIn: Boolean): Flow<List<Asset>>

    /** Assets with a stored playhead, the most recently watched first (continue watching). */
    fun observeWatchedAssets(loggedIn: Boolean): Flow<List<Asset>>

    fun observeWatchedEpisodes(showId: String, loggedIn: Boolean): Flow<List<Episode>>
}
