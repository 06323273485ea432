/*
 * Marks the player as ready half a second after the job starts, as a one-shot suspend function
 * that the caller launches.
 */
package app.player

import player.PlayerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/** Sets isPlayerReady after a 500 ms delay. */
class DelayedStateResetJob(
    private val viewModel: PlayerViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the launching coroutine is cancelled during this wait, isPlayerReady is never set.
        delay(500L)
        viewModel.uiState.update { it.copy(isPlayerReady = true) }
    }
}
