package app.player

import player.PlayerViewModel
import app1001.common.domain.model.MediaAsset
import timber.log.Timber

/**
 * Loads the stream for the given asset.
 */
internal suspend fun loadAssetStream(viewModel: PlayerViewModel, asset: MediaAsset) {
    try {
        // Failures are only logged, and no player status is set here.
        viewModel.fetchVideo(asset.id)
    } catch (error: Exception) {
        Timber.d(error)
    }
}
