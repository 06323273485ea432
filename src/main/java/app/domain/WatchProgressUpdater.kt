package app.domain

import app1001.common.domain.model.Asset

/**
 * Stores how far the viewer got in an asset: the playhead (currentTime) and the duration
 * (watchedTime).
 */
interface WatchProgressUpdater {
    suspend fun updateWatchProgress(asset: Asset, currentTime: Long, watchedTime: Long)
}
