package app.ui.lambda

/**
 * The body is chosen by the index fixed at construction. The input is cast unchecked, so a wrong
 * type throws ClassCastException.
 */
class IndexedLambda(
    private val index: Int,
) : (Any?) -> Any? {
    override fun invoke(name: Any?): Any? = when (index) {
        0 -> {
            (name as Number).toInt()
            null
        }
        1 -> {
            val list = name as List<*>
            d0.o0_2(list[0] as Int, list[1] as Int)
        }
        2 -> {
            (name as Number).toInt()
            emptyList<Any?>()
        }
        3 -> {
            (name as Number).toInt()
            null
        }
        4 -> {
            val list = name as List<*>
            val page = list[0] as Int
            val offsetFraction = list[1] as Float
            f0.c_2(page, offsetFraction, f0.b_2(list, 0))
        }
        5 -> {
            name as androidx.compose.ui.layout.Placeable.PlacementScope
            Unit
        }
        6 -> {
            val receiver = name as m2.v_2
            (receiver as m2.j_2).e(m2.q_2.f, Unit)
            Unit
        }
        7 -> (name as Number).toLong()
        8 -> {
            name as androidx.compose.ui.layout.Placeable.PlacementScope
            Unit
        }
        9 -> {
            name as androidx.compose.ui.layout.Placeable.PlacementScope
            Unit
        }
        10 -> {
            name as androidx.compose.ui.text.input.TextFieldValue
            Unit
        }
        11 -> {
            // Blink keyframes: visible for the first half of each second, hidden for the second half
            val config = name as v.v0_2
            // The cycle lasts 1000 ms. Keyframes at 499 and 500 give an almost instant step
            // instead of a fade.
            config.a = 1000
            config.a(0, 1.0f)
            config.a(499, 1.0f)
            config.a(500, 0.0f)
            config.a(999, 0.0f)
            Unit
        }
        12 -> {
            name as androidx.compose.ui.text.input.TextFieldValue
            Unit
        }
        13 -> {
            (name as n0.m0_2).g()
            Unit
        }
        14 -> {
            (name as n0.m0_2).o()
            Unit
        }
        // Indices 15 to 20 share one helper, which branches on index again.
        15, 16, 17, 18, 19, 20 -> surroundingDeletion(name as n0.m0_2)
        21 -> {
            val list = name as List<*>
            // A true list[1] picks Vertical and false picks Horizontal. list[0] is passed through
            // as the Float.
            val orientation = if (list[1] as Boolean) y.e1_2.Vertical else y.e1_2.Horizontal
            j0.m2_2(orientation, list[0] as Float)
        }
        22 -> {
            (name as Number).toLong()
            Unit
        }
        23 -> {
            name as List<*>
            Unit
        }
        24 -> {
            (name as u2.l_2).a
            Unit
        }
        25 -> {
            val packed = (name as o1.c_2).a
            if (rh.i0_2.y0(packed)) {
                v.q_2(o1.c_2.d(packed), o1.c_2.e(packed))
            } else {
                n0.i0_2.a
            }
        }
        26 -> {
            val vector = name as v.q_2
            o1.c_2(rh.i0_2.k(vector.a, vector.b))
        }
        27 -> {
            name as androidx.compose.ui.text.input.TextFieldValue
            Unit
        }
        // This always returns true and never reads the input.
        28 -> true
        else -> {
            m2.s_2.e(name as m2.v_2, 0)
            Unit
        }
    }

    // Builds the deletion around the selection end, or null when there is no boundary to delete to
    private fun surroundingDeletion(selection: n0.m0_2): u2.f_2? = when (index) {
        15 -> {
            val end = o2.g0_2.c(selection.f)
            val text = selection.g.a
            // 15, 17 and 19 put the distance in the first argument, and 16, 18 and 20 put it in
            // the second. For example, with an end of 10 and a boundary at 4, the result is (6,
            // 0).
            u2.f_2(end - yg.g0_2.B0(o2.g0_2.c(selection.f), text), 0)
        }
        16 -> {
            val text = selection.g.a
            val following = yg.g0_2.x0(o2.g0_2.c(selection.f), text)
            // A search result of -1 returns null instead of building a negative length.
            if (following != -1) u2.f_2(0, following - o2.g0_2.c(selection.f)) else null
        }
        // A null boundary makes the result null, so no deletion is built.
        17 -> selection.d()?.let { u2.f_2(o2.g0_2.c(selection.f) - it.toInt(), 0) }
        18 -> selection.c()?.let { u2.f_2(0, it.toInt() - o2.g0_2.c(selection.f)) }
        19 -> selection.b()?.let { u2.f_2(o2.g0_2.c(selection.f) - it.toInt(), 0) }
        else -> selection.a()?.let { u2.f_2(0, it.toInt() - o2.g0_2.c(selection.f)) }
    }
}
