package app.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import mobile.feature.player.brightcove.PlayerActivity

/** The player's screen (PlayerLayoutLambda) with the connection state of the activity's view model. */
class PlayerFrameLambda(
    private val uiState: State<PlayerViewState>,
    private val eventHandler: PlayerEventHandlerRef,
    private val activity: PlayerActivity,
) {
    @Composable
    operator fun invoke() {
        PlayerLayoutLambda(uiState, eventHandler, activity, activity.viewModel.connectivityUpdates.collectAsState())()
    }
}
