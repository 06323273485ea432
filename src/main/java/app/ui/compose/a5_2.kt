/*
 * Places an outlined text field's measured parts inside a box a_2 pixels high and b pixels wide.
 * It converts the measure policy's dp paddings to pixels with the scope's density. The policy's
 * animationProgress moves the floating placeable between a resting spot and a raised spot across
 * the top edge. Null placeables are skipped; e and i are always placed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.material.HorizontalIconPadding
import androidx.compose.material.OutlinedTextFieldMeasurePolicy
import androidx.compose.material.heightOrZero
import androidx.compose.material.widthOrZero
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.util.lerp
import kotlin.math.roundToInt

class a5_2(
    val a_2: Int,
    val b: Int,
    val c: androidx.compose.ui.layout.Placeable?,
    val d: androidx.compose.ui.layout.Placeable?,
    val e: androidx.compose.ui.layout.Placeable,
    val f: androidx.compose.ui.layout.Placeable?,
    val g: androidx.compose.ui.layout.Placeable?,
    val i: androidx.compose.ui.layout.Placeable,
    val j: OutlinedTextFieldMeasurePolicy,
    val o: MeasureScope,
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        val scope = value as androidx.compose.ui.layout.Placeable.PlacementScope
        val j = this.j
        val fraction = j.animationProgress
        val measureScope = this.o
        val density = measureScope.density
        val layoutDirection = measureScope.layoutDirection
        val padding = j.paddingValues
        // Dp to pixels, rounded: 16 dp at density 2.5 gives 40.
        val topPadding = (padding.calculateTopPadding().value * density).roundToInt()
        val startPadding = (padding.calculateStartPadding(layoutDirection).value * density).roundToInt()
        val offset = HorizontalIconPadding.value * density
        val alignment = Alignment.CenterVertically
        val height = this.a_2
        val startPlaceable = this.c
        if (startPlaceable != null) {
            with(scope) { startPlaceable.placeRelative(0, alignment.align(startPlaceable.height, height)) }
        }
        val endPlaceable = this.d
        if (endPlaceable != null) {
            val width = endPlaceable.width
            // Right-aligned by subtracting its width from b: b = 300 and width 48 give x = 252.
            // placeRelative mirrors this in right-to-left layouts.
            with(scope) { endPlaceable.placeRelative(this@a5_2.b - width, alignment.align(endPlaceable.height, height)) }
        }
        val centered = j.singleLine
        val floatingPlaceable = f
        if (floatingPlaceable != null) {
            // Moves between its resting and raised position by the fraction.
            val y = lerp(
                if (centered) alignment.align(floatingPlaceable.height, height) else topPadding,
                -(floatingPlaceable.height / 2),
                fraction,
            )
            // x moves with the same fraction. With a start placeable 48 wide, x starts at (48 −
            // offset) + startPadding and reaches startPadding at fraction 1. At fraction 1, y is
            // −(height / 2), e.g. −10 for a 20-pixel placeable.
            with(scope) { floatingPlaceable.placeRelative(
                (if (startPlaceable == null) 0.0f else (1 - fraction) * (widthOrZero(startPlaceable) - offset)).roundToInt() + startPadding,
                y,
            ) }
        }
        val mainPlaceable = this.e
        // mainY is the larger of the aligned position and half of heightOrZero(floatingPlaceable).
        val mainY = Math.max(if (centered) alignment.align(mainPlaceable.height, height) else topPadding, heightOrZero(floatingPlaceable) / 2)
        // Example: with height 56, a main height of 24 and a single line, the aligned y is 16 and
        // a 20-pixel floating placeable gives 10, so y = 16. With no single line and topPadding
        // 32, y = 32.
        with(scope) { mainPlaceable.placeRelative(widthOrZero(startPlaceable), mainY) }
        val overlayPlaceable = this.g
        if (overlayPlaceable != null) {
            val overlayY = Math.max(if (centered) alignment.align(overlayPlaceable.height, height) else topPadding, heightOrZero(floatingPlaceable) / 2)
            with(scope) { overlayPlaceable.placeRelative(widthOrZero(startPlaceable), overlayY) }
        }
        // i is placed last, at the origin, with place rather than placeRelative, so it is never
        // mirrored and draws above the others.
        with(scope) { this@a5_2.i.place(IntOffset.Zero) }
        return Unit
    }
}
