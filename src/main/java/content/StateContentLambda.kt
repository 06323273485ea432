package content

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import player.CastUiState
import player.PlaybackStatus
import tv.app1001.android.R
import ui.invokeComposable

/**
 * The cast mini controller's contents over its [state] (ProgressContent): kind 5 the subtitle of
 * the media on the receiver, any other kind the play/pause button's icon (pause while it plays).
 */
class StateContentLambda(private val state: State<CastUiState>, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = invokeComposable(composer, changed) {
        val playback = state.value.playback
        when (kind) {
            5 -> Text(playback.media.subtitle, fontSize = 14.sp, overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1)
            else -> Icon(
                painterResource(if (playback.status == PlaybackStatus.PLAYING) R.drawable.ic_pause else R.drawable.ic_play),
                contentDescription = if (playback.status == PlaybackStatus.PLAYING) "pause" else "play",
                tint = Color.Unspecified,
            )
        }
    }
}
