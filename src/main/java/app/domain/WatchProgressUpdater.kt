package app.domain

import app1001.common.domain.model.Asset

/**
 * Stores how far the viewer got in an asset: the playhead (currentPosition) and the duration.
 */
interface WatchProgressUpdater {
    suspend fun updateWatchProgress(mediaAsset: Asset, currentPosition: Long, duration: Long)
}
