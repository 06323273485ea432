@file:Suppress("UNCHECKED_CAST")

package controls

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.cast.AnimatedProgressContent
import app.cast.ShowContent
import cast.CastController
import player.CastMedia
import ui.invokeComposable

/**
 * The cast mini controller, in the compiled call form its restart lambda (ShowContent) uses: while
 * the cast session's receiver holds media, a bar in [backgroundColor] with its progress in
 * [progressColor] on [trackColor], its image, title and subtitle and a play/pause button
 * (AnimatedProgressContent, ProgressContent); a tap hands [onOpen] the expanded controller.
 */
fun MiniController(
    modifier: Modifier, backgroundColor: Long, contentColor: Long, progressColor: Long, trackColor: Long,
    castController: CastController, onOpen: (Any?) -> Any?, composer: Composer, changed: Int, defaults: Int,
) {
    val group = composer.startRestartGroup(-1655248088)
    invokeComposable(group, changed) {
        val uiState = remember(castController) { mutableStateOf(castController.state.value) }
        LaunchedEffect(castController) { castController.state.collect { uiState.value = it } }
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        AnimatedVisibility(
            visible = uiState.value.session != null && uiState.value.playback.media != CastMedia.EMPTY,
            content = AnimatedProgressContent(modifier, backgroundColor, contentColor, onOpen, context, castController,
                progressColor, trackColor, uiState, scope) as @Composable AnimatedVisibilityScope.() -> Unit,
        )
    }
    group.endRestartGroup()?.updateScope { restarted, _ ->
        ShowContent(modifier, backgroundColor, contentColor, progressColor, trackColor, castController, onOpen, changed, defaults)(restarted, 0)
    }
}
