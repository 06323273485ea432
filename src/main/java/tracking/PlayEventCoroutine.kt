package tracking

import app1001.common.domain.model.MediaAsset
import app.content.PlaybackProgressTracker
import app.library.AssetLibraryRepository

/**
 * Passes the asset and its flag to the library repository behind the progress tracker.
 */
internal suspend inline fun AnalyticsService.playEvent(
    mediaAsset: MediaAsset,
    status: Boolean
) {
    ((libraryRepository as PlaybackProgressTracker).source as AssetLibraryRepository).updateFavorite(mediaAsset, status)
}
