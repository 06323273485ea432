package app.player.ui2

import b3.Dimension
import b3.LayoutDirection
import e2.LayoutNode2
import e2.PlaceableScope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.SharedFunctions

// Places the node at the origin; kind selects the placement call.
class LayoutAdapter(@JvmField val node: LayoutNode2, @JvmField val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Kind 15 places directly, the listed kinds use place, and every other kind uses
     * placeRelative, all at the origin.
     */
    operator fun invoke(scope: PlaceableScope) {
        when (kind) {
            0, 1, 2, 3, 9, 11, 12, 17 -> PlaceableScope.place(scope, node, 0, 0)
            6 -> {
                // Mirror the position for right-to-left layouts with a known parent width.
                if (PlaceableScope.layoutDirection(scope) != LayoutDirection.Ltr && PlaceableScope.parentWidth(scope) != 0) {
                    // (0L shr 32) is zero, so x is parentWidth minus node.width, e.g. a 400 wide
                    // parent and a 100 wide node give 300.
                    val l = SharedFunctions.packDimension(PlaceableScope.parentWidth(scope) - node.width - (0L shr 32).toInt(), Dimension.y(0L))
                    // prepare runs before placeAt in both branches; left-to-right or a zero parent
                    // width leaves x at 0.
                    PlaceableScope.prepare(scope, node)
                    node.placeAt(Dimension.plus(l, node.offset), 0f, null)
                } else {
                    PlaceableScope.prepare(scope, node)
                    node.placeAt(Dimension.plus(0L, node.offset), 0f, null)
                }
            }
            15 -> PlaceableScope.placeDirect(scope, node, 0, 0)
            else -> PlaceableScope.placeRelative(scope, node, 0, 0)
        }
    }

    override operator fun invoke(value: Any?): Any? {
        invoke(value as PlaceableScope)
        return Unit
    }
}
