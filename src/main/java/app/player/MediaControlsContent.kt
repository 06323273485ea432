/*
 * Builds a control row from three sources: seekDurationState gives the time text, uiState decides
 * whether a tracks entry shows, and play and pause events on the video view's emitter set the
 * button label. Clicks act on the video view itself.
 */
package app.player

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import com.brightcove.player.view.BaseVideoView
import mobile.feature.player.brightcove.PlayerActivity
import tv.app1001.android.R
import ui.invokeComposable

/**
 * The controls MediaControllerView hosts in its ComposeView, in their plainest form (their body is
 * not in the tree): play/pause of the video view, the position of the playhead over the
 * duration, and the track options of a video with tracks (PlayerActionLambda2's subtitles click).
 */
class MediaControlsContent(
    private val controller: MediaControllerView,
    private val videoView: BaseVideoView,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = invokeComposable(composer, changed) { Controls() }

    @Composable
    private fun Controls() {
        // The cast expects seekDurationState to hold a MediaControlViewState and throws on any
        // other value.
        val position = controller.seekDurationState.collectAsState().value as MediaControlViewState
        // The video view reports play and pause on its emitter.
        var playing by remember { mutableStateOf(videoView.isPlaying) }
        // Keyed on videoView, so a new view removes the old listeners and registers fresh ones.
        DisposableEffect(videoView) {
            val emitter = videoView.eventEmitter
            // Each pair keeps the event type with the token from on(), because off() needs both to
            // remove that one listener.
            val tokens = listOf("play", "pause").map { type -> type to emitter.on(type) { playing = videoView.isPlaying } }
            // Without this removal, a row that has left the composition would keep writing to its
            // state on every play or pause.
            onDispose { tokens.forEach { (type, token) -> emitter.off(type, token) } }
        }
        Row(Modifier.padding(16.dp)) {
            Text(
                if (playing) "Pause" else "Play",
                Modifier.testTag("player_play_pause").clickable { if (playing) videoView.pause() else videoView.start() }
                    .padding(end = 16.dp),
                color = Color.White,
            )
            // Both texts are already formatted by MediaControlListener.format, so an unknown,
            // negative time shows as empty.
            Text("${position.progress} / ${position.duration}", color = Color.White)
            val state = controller.uiState.collectAsState().value as PlayerViewState
            // Quality tracks alone do not show the entry; it needs at least one audio or subtitle
            // track.
            if (state.audioTracks.isNotEmpty() || state.subtitleTracks.isNotEmpty()) {
                // Remembered once so the click handler stays the same instance across
                // recompositions; the cast needs the view's context to be the PlayerActivity.
                val onTracks = remember { PlayerActionLambda2(videoView.context as PlayerActivity, 2) }
                Text(
                    stringResource(R.string.subtitles),
                    Modifier.testTag("player_tracks").clickable(onClick = onTracks).padding(start = 16.dp),
                    color = Color.White,
                )
            }
        }
    }
}
