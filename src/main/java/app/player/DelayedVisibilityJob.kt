/*
 * Waits a given time and then, only if the network is still unavailable, publishes Reconnecting or
 * Lost to the view model's connectivity state.
 */
package app.player

import player.PlayerViewModel
import app1001.common.player.ConnectivityState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** After [delayMillis], reports the connection state when the network is unavailable. */
class DelayedVisibilityJob(
    private val delayMillis: Long,
    private val viewModel: PlayerViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        // The state is read after the delay, so a connection restored in the meantime leaves
        // connectivityState unchanged.
        if (!viewModel.state.value.networkAvailable) {
            // isReconnecting true gives Reconnecting, false gives Lost.
            viewModel.connectivityState.value =
                if (viewModel.state.value.isReconnecting) ConnectivityState.Reconnecting else ConnectivityState.Lost
        }
    }
}
