package app.ui.compose

import androidx.compose.ui.Alignment

class a5_2(
    val a_2: Int,
    val b: Int,
    val c: e2.z0_2?,
    val d: e2.z0_2?,
    val e: e2.z0_2,
    val f: e2.z0_2?,
    val g: e2.z0_2?,
    val i: e2.z0_2,
    val j: b5_2,
    val o: e2.n0_2,
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        val scope = value as e2.y0_2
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
            e2.y0_2.f(scope, startPlaceable, 0, alignment.a(startPlaceable.b, height))
        }
        val endPlaceable = this.d
        if (endPlaceable != null) {
            val width = endPlaceable.a_2
            // The end item is right-aligned: with b = 360 and a width of 48, x is 312.
            e2.y0_2.f(scope, endPlaceable, this.b - width, alignment.a(endPlaceable.b, height))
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
            e2.y0_2.f(
                scope,
                floatingPlaceable,
                bo.f_2.m1(if (startPlaceable == null) 0.0f else (1 - fraction) * (e9_2.e(startPlaceable) - offset)) + startPadding,
                y,
            )
        }
        val mainPlaceable = this.e
        // mainY is the larger of the aligned position and half of e9_2.d(floatingPlaceable).
        val mainY = Math.max(if (centered) alignment.a(mainPlaceable.b, height) else topPadding, e9_2.d(floatingPlaceable) / 2)
        e2.y0_2.f(scope, mainPlaceable, e9_2.e(startPlaceable), mainY)
        val overlayPlaceable = this.g
        if (overlayPlaceable != null) {
            val overlayY = Math.max(if (centered) alignment.a(overlayPlaceable.b, height) else topPadding, e9_2.d(floatingPlaceable) / 2)
            e2.y0_2.f(scope, overlayPlaceable, e9_2.e(startPlaceable), overlayY)
        }
        // i is placed last, at offset 0L.
        e2.y0_2.e(scope, this.i, 0L)
        return Unit
    }
}
