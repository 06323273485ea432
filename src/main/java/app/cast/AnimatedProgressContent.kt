/*
 * Supplies the body of an animated visibility block: each call draws an elevated Surface and puts
 * a kind-1 ProgressContent inside it. The Surface takes its background and content colors from the
 * stored Long values. The same contentColor is also handed to ProgressContent as its loading
 * color. The remaining captured values go to ProgressContent unchanged, and the
 * AnimatedVisibilityScope argument is never read.
 */
@file:Suppress("UNCHECKED_CAST")

package app.cast

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import cast.CastController
import kotlinx.coroutines.CoroutineScope
import player.CastUiState
import ui.invokeComposable

// Body of the AnimatedVisibility block: a Surface holding the progress controls.
class AnimatedProgressContent : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    val modifier: Modifier
    val color: Long
    val contentColor: Long
    val onOpen: (Any?) -> Any?
    val context: Context
    val castController: CastController
    val progressColor: Long
    val trackColor: Long
    val uiState: State<CastUiState>
    val scope: CoroutineScope

    /**
     * The state arrives as a MutableState but is kept only as a read-only State, because this
     * class and ProgressContent only read it.
     */
    constructor(modifier: Modifier, color: Long, contentColor: Long, onOpen: (Any?) -> Any?, context: Context, castController: CastController, progressColor: Long, trackColor: Long, uiState: MutableState<CastUiState>, scope: CoroutineScope) {
        this.modifier = modifier
        this.color = color
        this.contentColor = contentColor
        this.onOpen = onOpen
        this.context = context
        this.castController = castController
        this.progressColor = progressColor
        this.trackColor = trackColor
        this.uiState = uiState
        this.scope = scope
    }

    override operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) =
        invokeComposable(composer, changed) {
            // Color(x.toULong()) treats the stored Long as the packed bits of a Compose Color, not
            // as an ARGB int, so callers must store Color.value bits in these fields.
            Surface(modifier, color = Color(color.toULong()), contentColor = Color(contentColor.toULong()), elevation = 4.dp,
                content = ProgressContent(onOpen, context, castController, progressColor, trackColor, uiState, contentColor, scope, 1) as @Composable () -> Unit)
        }
}
