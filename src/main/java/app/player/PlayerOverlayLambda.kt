/*
 * Captures every argument of a PlayerOverlayContent call and replays them when invoked, so the
 * overlay can be handed to other composables as a plain composable lambda.
 */
package app.player

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** Recomposes [PlayerOverlayContent] with the captured arguments. */
class PlayerOverlayLambda(
    private val state: PlayerViewState,
    private val theme: ImageVector,
    private val handler: MediaControlViewState,
    private val onBack: () -> Unit,
    private val onPlay: () -> Unit,
    private val onSettings: () -> Unit,
    private val onClose: () -> Unit,
    private val onSwipe: () -> Unit,
    private val onTap: () -> Unit,
    private val onSeek: (Long) -> Unit,
    private val onVolume: (Float) -> Unit,
    private val changedFlags: Int,
    private val extraChangedFlags: Int,
    private val flags: Int,
) {
    @Composable
    operator fun invoke() {
        // The eleven arguments are passed by position, so swapping two callbacks of the same type
        // in the constructor would still compile but wire up the wrong action.
        PlayerOverlayContent(state, theme, handler, onBack, onPlay, onSettings, onClose, onSwipe, onTap, onSeek, onVolume)
    }
}
