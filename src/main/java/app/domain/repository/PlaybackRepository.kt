package app.domain.repository

import app1001.common.domain.model.MediaAsset

/**
 * Watch progress of the user's assets.
 */
interface PlaybackRepository {
    suspend fun updateWatchProgress(mediaAsset: MediaAsset, currentPosition: Long, duration: Long)
}
