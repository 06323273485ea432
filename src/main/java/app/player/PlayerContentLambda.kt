/*
 * Holds the arguments for one PlayerScreenContent call and renders that content when invoked, so
 * the screen can be passed around as a composable lambda.
 */
package app.player

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.Modifier

/** Recomposes [PlayerScreenContent] with the captured arguments. */
class PlayerContentLambda(
    private val modifier: Modifier,
    private val state: PlayerViewState,
    private val handler: MediaControlViewState,
    private val theme: ImageVector,
    private val onBack: () -> Unit,
    private val onPlay: () -> Unit,
    private val onSettings: () -> Unit,
    private val onSeek: (Long) -> Unit,
    private val onVolume: (Float) -> Unit,
    private val changedFlags: Int,
    private val flags: Int,
) {
    @Composable
    operator fun invoke() {
        // Each call reuses the values captured at construction, so showing new state needs a new
        // instance.
        PlayerScreenContent(modifier, state, handler, theme, onBack, onPlay, onSettings, onSeek, onVolume)
    }
}
