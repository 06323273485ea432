package app.player

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.playermodel.ConnectionRetry
import app.playermodel.PlayerEvent
import app.video.DrmErrorType
import app.video.ErrorState
import app.video.GeoblockError
import app.video.OfflineError
import app1001.common.player.ConnectivityState

// The player screen's parts that PlayerLayoutLambda places, in their plainest form (their bodies
// are not in the tree): the header with back and the title, the connection banner, the controls.

/** The whole window, black behind the video. */
@Composable
fun PlayerWindowContainer(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize().background(Color.Black)) { content() }
}

/** Back, then the title of what plays (an episode shows its show's title). */
@Composable
fun PlayerHeader(modifier: Modifier, onBack: () -> Unit, state: PlayerViewState) {
    Row(modifier.fillMaxWidth().padding(16.dp)) {
        Text("<", Modifier.testTag("player_back").clickable(onClick = onBack).padding(end = 16.dp), color = Color.White)
        Text(state.showTitle.ifEmpty { state.media?.asset?.title.orEmpty() }, color = Color.White)
    }
}

/** Says that the connection is lost, or that the video waits for it to come back. */
@Composable
fun ConnectivityBanner(connectivity: ConnectivityState, state: PlayerViewState, modifier: Modifier) {
    when (connectivity) {
        ConnectivityState.Connected -> Unit
        ConnectivityState.Lost -> Text("No internet connection", modifier.testTag("player_connection_lost"), color = Color.White)
        ConnectivityState.Reconnecting -> Text("Reconnecting…", modifier.testTag("player_reconnecting"), color = Color.White)
    }
}

/**
 * Why the video cannot play, with a retry ([onEvent] ConnectionRetry); else a spinner until the
 * player is ready. Seeking ([onSeek]) goes through the video view's controller.
 */
@Composable
fun PlayerControls(modifier: Modifier, state: PlayerViewState, onSeek: (Any?) -> Unit, onEvent: (PlayerEvent) -> Any?) {
    Box(modifier.padding(16.dp)) {
        if (state.isError) {
            Column {
                Text(errorMessage(state.videoState), color = Color.White)
                Text("Retry", Modifier.testTag("player_retry").clickable { onEvent(ConnectionRetry) }.padding(top = 16.dp), color = Color.White)
            }
        } else if (!state.isPlayerReady) {
            CircularProgressIndicator(Modifier.testTag("player_loading"))
        }
    }
}

private fun errorMessage(error: ErrorState): String = when (error) {
    OfflineError -> "No internet connection"
    GeoblockError -> "This video is not available in your region"
    DrmErrorType -> "This video cannot be played on this device"
    else -> "This video cannot be played"
}
