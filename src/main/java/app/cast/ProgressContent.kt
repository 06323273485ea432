/*
 * Builds a row of media controls from uiState. Kind 1 only forces a left-to-right layout direction
 * and invokes a kind-0 copy built with the same captured values. Kind 0 reads
 * uiState.value.playback during composition, so any change to that state recomposes the row.
 * Clicks on the whole area go through ContextCallback, and the play control goes through
 * ActionLambda with scope and castController. The secondary text and the button icon come from
 * StateContentLambda kinds 5 and 6.
 */
@file:Suppress("UNCHECKED_CAST")

package app.cast

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ContentAlpha
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.di.ActionLambda
import callbacks.ContextCallback
import coil3.compose.AsyncImage
import content.StateContentLambda
import cast.CastController
import kotlinx.coroutines.CoroutineScope
import player.CastUiState
import player.PlaybackStatus
import ui.invokeComposable

// Kind 0 draws the progress bar and the media row; kind 1 wraps kind 0 in a left-to-right layout.
class ProgressContent : (Composer, Int) -> Unit {
    val kind: Int

    val onOpen: (Any?) -> Any?
    val context: Context
    val castController: CastController
    val progressColor: Long
    val trackColor: Long
    val uiState: State<CastUiState>
    val loadingColor: Long
    val scope: CoroutineScope

    constructor(onOpen: (Any?) -> Any?, context: Context, castController: CastController, progressColor: Long, trackColor: Long, uiState: State<CastUiState>, loadingColor: Long, scope: CoroutineScope, kind: Int) {
        this.kind = kind
        this.onOpen = onOpen
        this.context = context
        this.castController = castController
        this.progressColor = progressColor
        this.trackColor = trackColor
        this.uiState = uiState
        this.loadingColor = loadingColor
        this.scope = scope
    }

    override operator fun invoke(composer: Composer, changed: Int) {
        // Standard skip check. For example, changed 2 gives 2 and 0xb = 2, so the group is skipped
        // if the composer allows it. Changed 3 gives 3, with the force bit set, so the body runs
        // again.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        invokeComposable(composer, changed) {
            // Kind 1 keeps the row's order the same in right-to-left locales.
            when (kind) {
                0 -> MediaRow()
                else -> CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr,
                    content = ProgressContent(onOpen, context, castController, progressColor, trackColor, uiState, loadingColor, scope, 0) as @Composable () -> Unit)
            }
        }
    }

    /** Kind 0: the progress bar and the media row. */
    @Composable
    private fun MediaRow() {
        val playback = uiState.value.playback
        // The click target is the whole column, including the progress bar, so tapping anywhere
        // calls onOpen through ContextCallback.
        Column(Modifier.fillMaxWidth().clickable(onClick = ContextCallback(onOpen, 22, context, castController))) {
            // Progress bar, only while a known position and duration are available: not during an
            // ad or a live stream. A duration above zero avoids dividing by zero, and a negative
            // position means it is unknown. For example, position 30000 and duration 120000 give a
            // progress of 0.25.
            if (!playback.isPlayingAd && !playback.isLive && playback.duration > 0L && playback.progress >= 0L) {
                // Converting to Float before dividing keeps the fraction; dividing two Longs would
                // truncate it to 0.
                LinearProgressIndicator(playback.progress.toFloat() / playback.duration, Modifier.fillMaxWidth(),
                    Color(progressColor.toULong()), Color(trackColor.toULong()))
            }
            // One height is shared by the row, the square artwork and the control box, so all
            // three line up.
            val rowHeight = 64.dp
            val gap = 12.dp
            Row(Modifier.fillMaxWidth().height(rowHeight), verticalAlignment = Alignment.CenterVertically) {
                AsyncImage(playback.media.imageUrl, null, Modifier.size(rowHeight), contentScale = ContentScale.Crop)
                Spacer(Modifier.fillMaxHeight().width(gap))
                // weight(1f) gives the text column all leftover width, so a long title is
                // ellipsized instead of pushing the control out of the row.
                Column(Modifier.fillMaxHeight().weight(1.0f), verticalArrangement = Arrangement.Center) {
                    Text(playback.media.title, fontSize = 16.sp, overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1)
                    // The second line is drawn at medium alpha, so it reads as secondary to the
                    // title.
                    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium,
                        content = StateContentLambda(uiState, 5) as @Composable () -> Unit)
                }
                Spacer(Modifier.fillMaxHeight().width(gap))
                // Play control, replaced by a spinner (in loadingColor, which AnimatedProgressContent
                // fills with its surface contentColor) while loading or buffering.
                Box(Modifier.size(rowHeight).padding(16.dp), contentAlignment = Alignment.Center) {
                    // Any status other than loading or buffering shows the button.
                    if (playback.status != PlaybackStatus.LOADING && playback.status != PlaybackStatus.BUFFERING) {
                        // A fresh ActionLambda is built on each recomposition.
                        IconButton(onClick = ActionLambda(20, scope, castController) as () -> Unit,
                            content = StateContentLambda(uiState, 6) as @Composable () -> Unit)
                    } else {
                        // The spinner fills the 16dp-padded box with a 2dp stroke.
                        CircularProgressIndicator(color = Color(loadingColor.toULong()), strokeWidth = 2.dp)
                    }
                }
            }
        }
    }
}
