/*
 * Wraps a composable call as a two-argument function object. The untyped invoke casts its
 * arguments to a Composer and an Int and hands them to the typed invoke, which runs a player
 * composable inside invokeComposable. The switch value picks either the controls panel or the seek
 * bar, and both get the same modifier, event callback and player state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.player

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.compose.ProfileUtils
import app.ui.compose.VideoSeekBar
import app.ui.PlayerUi
import kotlin.jvm.internal.Lambda
import ui.invokeComposable

class ComposeCallLambda(
    val modifier: Modifier,
    val playerController: PlayerViewState,
    val onEvent: Function1<Any?, Any?>,
    val changed: Int,
    val defaults: Int,
    val switch: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    constructor(
        playerController: PlayerViewState,
        onEvent: Function1<Any?, Any?>,
        modifier: Modifier,
        changed: Int,
        defaults: Int,
        switch: Int
    ) : this(modifier, playerController, onEvent, changed, defaults, switch)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        // The recomposition flags come from the stored changed value with bit 0 set, not from the
        // changed argument passed in.
        invokeComposable(composer, updateChangedFlags(this.changed or 1)) {
            when (switch) {
                // Switch values 0 and 1 both show the controls panel, and any other value shows
                // the seek bar.
                0, 1 -> PlayerUi.PlayerControlsPanel(modifier, onEvent, playerController)
                else -> ProfileUtils.VideoSeekBar(modifier, onEvent, playerController)
            }
        }
    }
}
