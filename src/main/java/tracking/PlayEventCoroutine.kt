package tracking

import app1001.common.domain.model.MediaAsset
import favorites.FavoritesDataSource
import app.library.AssetLibraryRepository

/**
 * Passes the asset and its flag to the data source behind the library repository.
 */
internal suspend inline fun AnalyticsService.playEvent(
    mediaAsset: MediaAsset,
    status: Boolean
) {
    ((libraryRepository as AssetLibraryRepository).source as FavoritesDataSource).updateFavorite(mediaAsset, status)
}
