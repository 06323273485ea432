/*
 * Runs one of two Compose callbacks in a single object, chosen by kind, with offset and extent
 * packed into Long values. Kind 0 places target with a graphics layer at the sum of offset and
 * extent. Other kinds draw the node's content and then a rectangle filled with a brush over it.
 * Both paths return Unit.
 */
package app.player.ui2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import kotlin.jvm.internal.Lambda

// kind 0 places a node with a layer block, any other kind draws with a brush.
class DrawBlock(@JvmField val target: Any?, @JvmField val extra: Any?, @JvmField val kind: Int, @JvmField val offset: Long, @JvmField val extent: Long) : Lambda<Any?>(1), (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = value as Placeable.PlacementScope
                val node = target as Placeable
                val y = IntOffset(offset).y
                // The high 32 bits of each Long give x and IntOffset.y gives the low half. For
                // example, offset (2,3) and extent (10,20) place the node at (12,23).
                with(scope) { node.placeWithLayer((extent shr 32).toInt() + (offset shr 32).toInt(), IntOffset(extent).y + y, 0f, extra as GraphicsLayerScope.() -> Unit) }
                return Unit
            }
            else -> {
                // Here Offset and Size read the Longs as packed float pairs, not the packed ints
                // that kind 0 reads.
                val drawScope = value as ContentDrawScope
                // The content is drawn first so the rectangle is painted on top of it.
                drawScope.drawContent()
                // For non-zero kinds target must be a Brush and extra a DrawStyle.
                drawScope.drawRect(brush = target as Brush, topLeft = Offset(offset), size = Size(extent), style = extra as DrawStyle)
                return Unit
            }
        }
    }
}
