package app.player

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.playermodel.ConnectionRetry
import app.playermodel.ControlsVisibilityChanged
import app.playermodel.PlayerEvent
import app.playermodel.TrackSelected
import app.ui.PlayerUi
import app.ui.compose.ProfileUtils
import app.ui.compose.showVideoErrorDialog
import app.video.PlaybackEnded
import app1001.common.player.ConnectivityState
import playerscreen.PlayerContent
import tv.app1001.android.R

// The player screen's composables that the first commit calls (PlayerLayoutLambda and the restart
// lambdas of this package), in their plainest form: their bodies are not in the tree.

/** The whole window, black behind the video. */
@Composable
fun PlayerWindowContainer(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize().background(Color.Black)) { content() }
}

/** Back, then what plays (PlayerInfoContent). */
@Composable
fun PlayerHeader(modifier: Modifier, onBack: () -> Unit, state: PlayerViewState) {
    Row(modifier.fillMaxWidth().padding(16.dp)) {
        Text("<", Modifier.testTag("player_back").clickable(onClick = onBack).padding(end = 16.dp), color = Color.White)
        PlayerInfoContent(state)
    }
}

/** The title of what plays (an episode shows its show's title). */
@Composable
fun PlayerInfoContent(state: PlayerViewState) {
    Text(state.showTitle.ifEmpty { state.media?.asset?.title.orEmpty() }, color = Color.White)
}

/** Where the ad break is: the ad that plays of how many. */
@Composable
fun PlayerStatusContent(state: PlayerViewState) {
    Text("Ad ${state.currentAdPosition} of ${state.totalAds}", Modifier.testTag("player_ad_status"), color = Color.White)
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
 * Why the video cannot play (showVideoErrorDialog, retried with ConnectionRetry), else a spinner until
 * the player is ready; the skip-intro button in the intro ([onSeek] to its end), the ad and
 * next-episode controls (PlayerUi.PlayerControlsPanel), and the track options once asked for
 * (PlayerContent: a pick is a TrackSelected [onEvent]).
 */
@Composable
fun PlayerControls(modifier: Modifier, state: PlayerViewState, onSeek: (Any?) -> Unit, onEvent: (PlayerEvent) -> Any?) {
    val activity = LocalContext.current as? Activity
    Box(modifier) {
        Column(Modifier.padding(16.dp)) {
            ProfileUtils.showVideoErrorDialog(
                state.isError, state.videoState, { onEvent(ConnectionRetry) }, { activity?.finish() }, Modifier,
                state.videoState != PlaybackEnded,
            )
            if (!state.isError && !state.isPlayerReady) {
                CircularProgressIndicator(Modifier.testTag("player_loading"))
            }
            if (state.skipIntroButtonVisibility) {
                Text(
                    stringResource(R.string.skipIntroText),
                    Modifier.testTag("player_skip_intro").clickable { onSeek(state.introEndTimeMs) }.padding(vertical = 8.dp),
                    color = Color.White,
                )
            }
            PlayerUi.PlayerControlsPanel(Modifier, onEvent, state)
        }
        PlayerContent(
            state.showTrackSelectorDialog, Modifier,
            state.selectedAudioTrackIndex, state.selectedSubtitleTrackIndex, state.selectedVideoQualityIndex,
            state.audioTracks.map { it.toString() }, state.subtitleTracks.map { it.toString() }, state.qualityTracks.map { it.toString() },
            { onEvent(ControlsVisibilityChanged(false)) },
            { onEvent(TrackSelected(audioTrack = it)) },
            { onEvent(TrackSelected(textTrack = it)) },
            { onEvent(TrackSelected(quality = it)) },
        )
    }
}

/**
 * The video's controls: play/pause ([onPlay], its icon [theme]), the position of [handler], and the
 * track options ([onSettings]) when the video has tracks to pick.
 */
@Composable
fun PlayerScreenContent(
    modifier: Modifier,
    state: PlayerViewState,
    handler: MediaControlViewState,
    theme: ImageVector,
    onBack: () -> Unit,
    onPlay: () -> Unit,
    onSettings: () -> Unit,
    onSeek: (Long) -> Unit,
    onVolume: (Float) -> Unit,
) {
    Row(modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onPlay, Modifier.testTag("player_play_pause")) { Icon(theme, contentDescription = null, tint = Color.White) }
        Text("${handler.progress} / ${handler.duration}", color = Color.White)
        if (state.audioTracks.isNotEmpty() || state.subtitleTracks.isNotEmpty()) {
            Text(stringResource(R.string.subtitles), Modifier.testTag("player_tracks").clickable(onClick = onSettings).padding(start = 16.dp), color = Color.White)
        }
    }
}

/** The controls over the video ([PlayerScreenContent]); a tap on the video is [onTap]. */
@Composable
fun PlayerOverlayContent(
    state: PlayerViewState,
    theme: ImageVector,
    handler: MediaControlViewState,
    onBack: () -> Unit,
    onPlay: () -> Unit,
    onSettings: () -> Unit,
    onClose: () -> Unit,
    onSwipe: () -> Unit,
    onTap: () -> Unit,
    onSeek: (Long) -> Unit,
    onVolume: (Float) -> Unit,
) {
    Box(Modifier.fillMaxSize().clickable(onClick = onTap)) {
        PlayerScreenContent(Modifier.align(Alignment.BottomStart), state, handler, theme, onBack, onPlay, onSettings, onSeek, onVolume)
    }
}
