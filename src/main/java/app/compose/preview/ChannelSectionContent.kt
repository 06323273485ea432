@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.preview

import app1001.common.domain.model.Channel
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import sg.SharedFunctions
import androidx.compose.runtime.Composer
import kotlin.Unit
/**
 * Holds every argument of one ChannelPrograms call so it can be repeated with the same values.
 * changedFlags has bit 0 set before updateChangedFlags, and defaultFlags is passed unchanged.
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
        SharedFunctions.ChannelPrograms(
            channel,
            channels,
            modifier,
            state,
            weight,
            onClick,
            composer,
            androidx.compose.runtime.updateChangedFlags(changedFlags or 1),
            defaultFlags,
        )
        return Unit
    }
}
