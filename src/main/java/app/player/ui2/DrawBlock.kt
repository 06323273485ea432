package app.player.ui2

import b3.Dimension
import e2.LayoutNode2
import e2.PlaceableScope
import kotlin.jvm.internal.Lambda
import p1.Brush
import r1.DrawConfig
import r1.DrawScope
import r1.DrawScope2

// kind 0 places a node with a layer block, any other kind draws with a brush.
class DrawBlock(@JvmField val target: Any?, @JvmField val extra: Any?, @JvmField val kind: Int, @JvmField val offset: Long, @JvmField val extent: Long) : Lambda<Any?>(1), (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = value as PlaceableScope
                val node = target as LayoutNode2
                val y = Dimension.y(offset)
                // Offset and extent are added per component, e.g. offset (10, 5) and extent (20,
                // 7) place the node at (30, 12).
                scope.placeWithLayer(node, (extent shr 32).toInt() + (offset shr 32).toInt(), Dimension.y(extent) + y, 0f, extra as ((Any?) -> Any?)?)
                return Unit
            }
            else -> {
                val drawScope = value as DrawScope
                // Content is drawn first so the brush paints over it.
                drawScope.drawContent()
                // For non-zero kinds target must be a Brush and extra a DrawConfig.
                DrawScope2.drawWithBrush(drawScope, target as Brush, offset, extent, 0f, extra as DrawConfig, 104)
                return Unit
            }
        }
    }
}
