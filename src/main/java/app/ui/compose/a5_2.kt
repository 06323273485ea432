package app.ui.compose

import androidx.compose.ui.Alignment

class a5_2(
    val a_2: Int,
    val b: Int,
    val c: androidx.compose.ui.layout.Placeable?,
    val d: androidx.compose.ui.layout.Placeable?,
    val e: androidx.compose.ui.layout.Placeable,
    val f: androidx.compose.ui.layout.Placeable?,
    val g: androidx.compose.ui.layout.Placeable?,
    val i: androidx.compose.ui.layout.Placeable,
    val j: b5_2,
    val o: e2.n0_2,
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        val scope = value as androidx.compose.ui.layout.Placeable.PlacementScope
        val j = this.j
        val fraction = j.c
        val measureScope = this.o
        val density = measureScope.density
        val layoutDirection = measureScope.layoutDirection
        val padding = j.d
        // Padding in dp is multiplied by density to get pixels.
        val topPadding = bo.f_2.m1(padding.calculateTopPadding_D9Ej5fM() * density)
        val startPadding = bo.f_2.m1(androidx.compose.foundation.layout.a.j(padding, layoutDirection) * density)
        val offset = e9_2.c * density
        val alignment = Alignment.CenterVertically
        val height = this.a_2
        val startPlaceable = this.c
        if (startPlaceable != null) {
            // The start item sits at x 0, aligned vertically within height a_2.
            androidx.compose.ui.layout.Placeable.PlacementScope.f(scope, startPlaceable, 0, alignment.a(startPlaceable.b, height))
        }
        val endPlaceable = this.d
        if (endPlaceable != null) {
            val width = endPlaceable.a_2
            // The end item is right-aligned: with b = 360 and a width of 48, x is 312.
            androidx.compose.ui.layout.Placeable.PlacementScope.f(scope, endPlaceable, this.b - width, alignment.a(endPlaceable.b, height))
        }
        val centered = j.b
        val floatingPlaceable = f
        if (floatingPlaceable != null) {
            // Moves between its resting and raised position by the fraction.
            val y = kotlin.jvm.internal.k_2.B1(
                if (centered) alignment.a(floatingPlaceable.b, height) else topPadding,
                -(floatingPlaceable.b / 2),
                fraction,
            )
            // When a start item exists, the x shift shrinks as fraction grows; at fraction 1 only
            // startPadding remains.
            androidx.compose.ui.layout.Placeable.PlacementScope.f(
                scope,
                floatingPlaceable,
                bo.f_2.m1(if (startPlaceable == null) 0.0f else (1 - fraction) * (e9_2.e(startPlaceable) - offset)) + startPadding,
                y,
            )
        }
        val mainPlaceable = this.e
        // mainY is the larger of the aligned position and half of e9_2.d(floatingPlaceable).
        val mainY = Math.max(if (centered) alignment.a(mainPlaceable.b, height) else topPadding, e9_2.d(floatingPlaceable) / 2)
        androidx.compose.ui.layout.Placeable.PlacementScope.f(scope, mainPlaceable, e9_2.e(startPlaceable), mainY)
        val overlayPlaceable = this.g
        if (overlayPlaceable != null) {
            val overlayY = Math.max(if (centered) alignment.a(overlayPlaceable.b, height) else topPadding, e9_2.d(floatingPlaceable) / 2)
            androidx.compose.ui.layout.Placeable.PlacementScope.f(scope, overlayPlaceable, e9_2.e(startPlaceable), overlayY)
        }
        // i is placed last, at offset 0L.
        androidx.compose.ui.layout.Placeable.PlacementScope.e(scope, this.i, 0L)
        return Unit
    }
}
