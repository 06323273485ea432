/*
 * Layout modifier node that measures its child under relaxed constraints, clamps the result back
 * into the incoming ones and places the child inside the leftover space using the alignment
 * callback.
 */
package app.episode.actions

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Constraints.Companion.Infinity

internal class WrapContentModifier(
    var openToBottom: Int,
    var unbounded: Boolean,
    var alignment: (IntSize, LayoutDirection) -> IntOffset
) : Modifier.Node(), LayoutModifierNode {
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // openToBottom 1 keeps the incoming width bounds and 2 keeps the height bounds; any other
        // axis drops its minimum to 0 and, when unbounded is set, its maximum to Infinity.
        val fixedWidth = openToBottom == 1

        val measureConstraints = Constraints(
            minWidth = if (fixedWidth) constraints.minWidth else 0,
            minHeight = if (openToBottom == 2) constraints.minHeight else 0,
            maxWidth = if (fixedWidth || !unbounded) constraints.maxWidth else Infinity,
            maxHeight = if (openToBottom == 2 || !unbounded) constraints.maxHeight else Infinity,
        )
        val placeable = measurable.measure(measureConstraints)
        // Example: with width bounds 100..200 and a child 50 wide, width becomes 100 and alignment
        // receives 50 of spare width.
        val width = placeable.width.coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = placeable.height.coerceIn(constraints.minHeight, constraints.maxHeight)
        return layout(width, height) {

            val position = alignment(
                IntSize(width - placeable.width, height - placeable.height),
                layoutDirection
            )
            placeable.place(position)
        }
    }
}
