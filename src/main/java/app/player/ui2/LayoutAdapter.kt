@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.player.ui2

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Lambda

// Places the node at the origin; kind selects the placement call.
class LayoutAdapter(@JvmField val node: Placeable, @JvmField val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Kind 15 places directly, the listed kinds use place, and every other kind uses
     * placeRelative, all at the origin.
     */
    operator fun invoke(scope: Placeable.PlacementScope) {
        when (kind) {
            0, 1, 2, 3, 9, 11, 12, 17 -> with(scope) { node.place(0, 0) }
            6 -> {
                // Mirror the position for right-to-left layouts with a known parent width.
                if (scope.parentLayoutDirection != LayoutDirection.Ltr && scope.parentWidth != 0) {
                    // (0L shr 32) is zero, so x is parentWidth minus node.width, e.g. a 400 wide
                    // parent and a 100 wide node give 300.
                    val l = IntOffset(scope.parentWidth - node.width - (0L shr 32).toInt(), IntOffset(0L).y).packedValue
                    // The motion-frame-of-reference handling runs before placeAt in both branches
                    // (placeApparentToRealOffset does both); left-to-right or a zero parent width
                    // leaves x at 0.
                    with(scope) { node.placeApparentToRealOffset(IntOffset(l), 0f, null as (GraphicsLayerScope.() -> Unit)?) }
                } else {
                    with(scope) { node.placeApparentToRealOffset(IntOffset(0L), 0f, null as (GraphicsLayerScope.() -> Unit)?) }
                }
            }
            15 -> Placeable.PlacementScope.placeDirect(scope, node, 0, 0)
            else -> with(scope) { node.placeRelative(0, 0) }
        }
    }

    override operator fun invoke(value: Any?): Any? {
        invoke(value as Placeable.PlacementScope)
        return Unit
    }
}
