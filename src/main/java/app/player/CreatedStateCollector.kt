package app.player

import app.video.VideoState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mobile.feature.player.brightcove.PlayerActivity

/**
 * While the activity is created: a loaded video goes into the video view and starts (where the
 * media was left, when it was partly watched), and the player counts as ready a moment later
 * (DelayedStateResetJob); the screen state sets the layout direction and a connected cast session
 * takes the video over (PlayerStateCollector).
 */
class CreatedStateCollector(
    private val activity: PlayerActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        scope.launch {
            viewModel.playerStatus.collect { status ->
                if (status is VideoState.Loaded) {
                    activity.videoView.add(status.video)
                    viewModel.state.value.media?.watchedPosition?.takeIf { it > 0L }?.let(activity.videoView::seekTo)
                    activity.videoView.start()
                    launch(block = DelayedStateResetJob(viewModel))
                }
            }
        }
        scope.launch { viewModel.uiState.collect(PlayerStateCollector(activity, 1)) }
        scope.launch { activity.castDelegate.state.collect(PlayerStateCollector(activity, 0)) }
    }
}
