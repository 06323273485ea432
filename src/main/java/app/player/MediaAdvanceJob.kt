/*
 * After a wait, moves the view model's media to the next item and reloads it, but only if
 * auto-play-next is on when the wait ends.
 */
package app.player

import player.PlayerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/** After [delayMillis], advances to the next media when auto-play is enabled. */
class MediaAdvanceJob(
    private val delayMillis: Long,
    private val viewModel: PlayerViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        if (viewModel.state.value.isAutoPlayNext) {
            // A null media stays null through the safe call, and the state update finishes before
            // loadMedia is called.
            viewModel.uiState.update { state -> state.copy(media = state.media?.next()) }
            viewModel.loadMedia()
        }
    }
}
