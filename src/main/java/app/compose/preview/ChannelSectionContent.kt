@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.preview

import app1001.common.domain.model.Channel
import app1001.common.domain.model.Program
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import ui.invokeComposable
import androidx.compose.runtime.Composer
import kotlin.Unit
/**
 * Holds every argument of one ChannelPrograms call so it can be repeated with the same values.
 * changedFlags has bit 0 set before updateChangedFlags; the call is made in its Kotlin form, so
 * defaultFlags stays as captured.
 */
class ChannelSectionContent(
    @JvmField val channel: Channel,
    @JvmField val channels: List<*>,
    @JvmField val modifier: Modifier,
    @JvmField val state: LazyListState,
    @JvmField val weight: Float,
    @JvmField val onClick: Function1<*, *>,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ): Unit {
        invokeComposable(composer, androidx.compose.runtime.updateChangedFlags(changedFlags or 1)) {
            @Suppress("UNCHECKED_CAST")
            ChannelPrograms(channel, channels, modifier, state, weight, onClick as (Program) -> Unit)
        }
        return Unit
    }
}
