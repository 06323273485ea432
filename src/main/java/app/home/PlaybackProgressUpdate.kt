/*
 * Saves watch progress for the current asset, only when logged in and an asset exists.
 */
package app.home

class PlaybackProgressUpdate(
    private val position: Long,
    private val duration: Long,
    private val viewModel: HomeViewModel
) {

    suspend operator fun invoke() {
        // Past 90% the full duration is saved instead, so 95 of 100 saves 100.
        val progress = position.toFloat() / duration.toFloat()

        if (viewModel.authStateFlow.value.isLoggedIn) {
            viewModel.currentMedia?.asset?.let { asset ->
                viewModel.playbackProgressTracker.updateWatchProgress(
                    mediaAsset = asset,
                    currentPosition = if (progress > 0.9f) duration else position,
                    duration = duration
                )
            }
        }
    }
}
