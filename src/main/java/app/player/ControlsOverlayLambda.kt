/*
 * Holds the arguments for the video error dialog and replays them as a composable call. The
 * untyped two-argument invoke casts its arguments to a Composer and an Int, and the typed invoke
 * runs showVideoErrorDialog inside invokeComposable with the six captured values in constructor
 * order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.player

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.video.ErrorState
import app.ui.compose.ProfileUtils
import app.ui.compose.showVideoErrorDialog
import kotlin.jvm.internal.Lambda
import ui.invokeComposable

class ControlsOverlayLambda(
    val errorMessage: Boolean,
    val onDismiss: ErrorState,
    val onRetry: Function0<Unit>,
    val showShowInfo: Function0<Unit>,
    val showPlaylist: Modifier,
    val onShowInfo: Boolean,
    val changed: Int,
    val extra: Int,
    val switch: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        // The flags come from the stored changed value with bit 0 forced on.
        invokeComposable(composer, updateChangedFlags(this.changed or 1)) {
            ProfileUtils.showVideoErrorDialog(errorMessage, onDismiss, onRetry, showShowInfo, showPlaylist, onShowInfo)
        }
    }
}
