/*
 * Callback whose behaviour depends on state: with 0 it fills inspector info for a padding
 * modifier, otherwise invoke registers two drag anchors from the two Dp values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.episode.actions

import androidx.compose.material.DraggableAnchorsConfig
import androidx.compose.material.DrawerValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.platform.InspectorInfo

internal class GetPaymentOptionsState(
    private val state: Int,
    private val format: Dp,
    private val viewMode: Dp
) : Function1<Any?, Unit> {

    // Registers the two anchor positions: [format] for the closed/false key, [viewMode] for the open/true key.
    fun addAnchors(config: DraggableAnchorsConfig<Any>) {
        when (state) {
            // State 5 keys the anchors by DrawerValue; every other non-zero state uses false and
            // true.
            5 -> {
                config.anchors.put(DrawerValue.Closed, format.value)
                config.anchors.put(DrawerValue.Open, viewMode.value)
            }

            else -> {
                config.anchors.put(false, format.value)
                config.anchors.put(true, viewMode.value)
            }
        }
    }

    override fun invoke(value: Any?) {
        when (state) {
            // The argument must match the state: InspectorInfo for 0 and DraggableAnchorsConfig otherwise, or the
            // cast throws ClassCastException.
            0 -> invoke(value as InspectorInfo)
            5 -> addAnchors(value as DraggableAnchorsConfig<Any>)
            else -> addAnchors(value as DraggableAnchorsConfig<Any>)
        }
    }

    fun invoke(info: InspectorInfo) {
        when (state) {
            0 -> {
                info.name = "padding"
                info.properties["horizontal"] = format
                info.properties["vertical"] = viewMode
            }

            else -> {
                // Reached only through a direct call with a non-zero state, since invoke(Any?)
                // routes those states to addAnchors.
                info.name = "widthIn"
                info.properties["min"] = format
                info.properties["max"] = viewMode
            }
        }

    }
}
