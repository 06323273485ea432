/*
 * A composable content lambda that shows a dialog built from the captured modifier, states and
 * callbacks. invoke casts its first argument to a Composer and does one of two things. It skips
 * when the composer allows skipping and the flags say nothing changed. Otherwise it calls Dialog
 * with an empty dismiss action, properties built from playPauseKey, and content remembered under a
 * fixed key and built by MainViewModel from the other captured values.
 */
package app.player

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.more.DefaultValueProvider
import app.lambdas.MainViewModel
import kotlin.jvm.internal.Lambda

class PlayerScaffoldLambda(
    val playPauseKey: Boolean,
    val bufferingIndicator: Modifier,
    val thumbnailUrl: MutableIntState,
    val onTogglePlayPause: Function0<Unit>,
    val onSeekForward: Function0<Unit>,
    val padding: MutableState<*>,
    val onToggleControls: MutableState<*>
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Skip when the parameters are unchanged and the composer is skipping.
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The captured modifiers and callbacks are passed on through MainViewModel.
            // playPauseKey is the only value given to DialogProperties.
            Dialog(
                DefaultValueProvider.EMPTY_ACTION,
                DialogProperties(dismissOnClickOutside = playPauseKey),
                rememberComposableLambda(
                    1252365818,
                    MainViewModel(
                        bufferingIndicator,
                        thumbnailUrl,
                        onTogglePlayPause,
                        onSeekForward,
                        padding,
                        onToggleControls
                    ),
                    composer
                ),
                composer,
                390,
                0
            )
        }
        return Unit
    }
}
