package app.player

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.more.DefaultValueProvider
import app.lambdas.MainViewModel
import kotlin.jvm.internal.Lambda

/**
 * Composable two-argument lambda. The first argument is the Composer and the second is the
 * changed-flags Int.
 */
class PlayerScaffoldLambda(
    val playPauseKey: Boolean,
    val bufferingIndicator: Modifier,
    val thumbnailUrl: w0.f1_2,
    val onTogglePlayPause: Function0<Unit>,
    val onSeekForward: Function0<Unit>,
    val padding: w0.i1_2,
    val onToggleControls: w0.i1_2
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Skip when the parameters are unchanged and the composer is skipping.
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The captured modifiers and callbacks are passed on through MainViewModel.
            // playPauseKey is the only value given to e3.j_2.
            lb.a.A(
                DefaultValueProvider.EMPTY_ACTION,
                e3.j_2(false, playPauseKey, 5, 0),
                e1.c_2.c(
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
        // Unit is returned whether the group was skipped or composed.
        return Unit
    }
}
