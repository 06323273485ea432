/*
 * Keeps ten captured values so that a two-argument call can pass them on to mn.b_2.u, together
 * with the caller's Composer and adjusted change flags. The call always returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.download.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
/** Re-invokes [mn.b_2.u] with the captured arguments when its scope is recomposed. */
class ComposableInvoker(
    @JvmField val modifier: Modifier?,
    @JvmField val contentDescription: Float,
    @JvmField val contentColor: Long,
    @JvmField val contentPadding: Int,
    @JvmField val elevation: Float,
    @JvmField val headerPadding: Dp?,
    @JvmField val appBarsHeightDp: Int,
    @JvmField val paddingValues: Long,
    @JvmField val changed: Int,
    @JvmField val changed1: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Only p1 is used, and it must be a Composer or the cast throws ClassCastException; p2 is
     * ignored.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // changed has its lowest bit set before it goes through updateChangedFlags, while changed1
        // is passed on unchanged.
        mn.b_2.u(
            modifier, contentDescription, contentColor, contentPadding, elevation, headerPadding,
            appBarsHeightDp, paddingValues, composer, updateChangedFlags(changed or 1), changed1
        )
        return Unit
    }
}
