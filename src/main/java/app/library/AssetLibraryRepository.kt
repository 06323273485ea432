package app.library

import app.repository.AccountRepository
import app1001.common.data.local.datasource.LocalDataSource
import app1001.common.domain.model.Asset
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.Episode
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * Favourites, watch list and watch progress of the current viewer. The signed-in user's assets
 * and the anonymous viewer's are kept apart: [authState] decides which ones are read and written,
 * and the observers switch over when it changes.
 */
class AssetLibraryRepository @Inject constructor(
    @JvmField val localDataSource: LocalDataSource,
    @JvmField val accountRepository: AccountRepository,
    private val authState: Flow<AuthState>,
) {
    private val loggedIn: Flow<Boolean> = authState.map { it.isLoggedIn }.distinctUntilChanged()

    fun observeFavoriteContent(id: String): Flow<Boolean> =
        loggedIn.flatMapLatest { localDataSource.observeFavoriteContent(id, it) }

    fun observeWatchedEpisodes(showId: String): Flow<List<Episode>> =
        loggedIn.flatMapLatest { localDataSource.observeWatchedEpisodes(showId, it) }

    suspend fun updateFavorite(asset: Asset, isFavorite: Boolean) {
        localDataSource.updateFavorite(asset, isFavorite, authState.first().isLoggedIn)
    }

    /** The favourites list (My Content) of the signed-in user or of the anonymous viewer. */
    fun observeFavorites(loggedIn: Boolean): Flow<List<Asset>> = localDataSource.observeFavorites(loggedIn)

    /** Continue watching: the assets with a stored playhead, most recent first. */
    fun observeContinueWatching(loggedIn: Boolean): Flow<List<Asset>> = localDataSource.observeWatchedAssets(loggedIn)

    /** The stored asset (playhead, favourite) for id, or null when none is stored. */
    fun observeAsset(id: String, loggedIn: Boolean): Flow<Asset?> = localDataSource.observeAsset(id, loggedIn)
}
