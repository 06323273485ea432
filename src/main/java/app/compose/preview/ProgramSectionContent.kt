@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.preview

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import ui.invokeComposable
import androidx.compose.runtime.Composer
import kotlin.Unit
/**
 * Holds every argument of one LazyProgramColumn call so the same call can be made again.
 * changedFlags has bit 0 set before updateChangedFlags; the call is made in its Kotlin form, so
 * defaultFlags stays as captured.
 */
class ProgramSectionContent(
    @JvmField val items: List<*>,
    @JvmField val modifier: Modifier,
    @JvmField val state: LazyListState,
    @JvmField val weight: Float,
    @JvmField val itemContent: Function5<*, *, *, *, *, *>,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ): Unit {
        invokeComposable(composer, androidx.compose.runtime.updateChangedFlags(changedFlags or 1)) {
            LazyProgramColumn(items, modifier, state, weight, itemContent)
        }
        return Unit
    }
}
