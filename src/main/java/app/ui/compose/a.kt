package app.ui.compose

import w0.Composer

/**
 * a_2 selects the wrapper around b; cases 1, 3 and 7 wrap new instances using cases 0, 2 and 6.
 */
class a(
    val b: (Composer, Int) -> Unit,
    val a_2: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, i: Int) {
        when (a_2) {
            0 -> {
                // When the low two flag bits equal 2 and B() holds, the call ends after Q(); every
                // case repeats this.
                if ((i and 3) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                t9_2.a(rh.i0_2.l0(composer).g, b, composer, 0)
            }
            1 -> {
                if ((i and 3) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                // This provides a value and then renders case 0, which applies field g of
                // l0(composer) to b.
                sg.d_2.s(g1_2.a.c(qa.a.k(composer, 6)), e1.c_2.c(770166432, a(b, 0), composer), composer, 56)
            }
            2 -> {
                if ((i and 3) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                t9_2.a(rh.i0_2.l0(composer).j, b, composer, 0)
            }
            3 -> {
                if ((i and 3) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                // This is the same as case 1 but uses qa.a.l and case 2, which applies field j.
                sg.d_2.s(g1_2.a.c(qa.a.l(composer, 6)), e1.c_2.c(2115920639, a(b, 2), composer), composer, 56)
            }
            4 -> {
                if ((i and 3) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                // This passes b directly rather than a wrapped instance, with 8 instead of 56.
                sg.d_2.s(g1_2.a.c(qa.a.k(composer, 6)), b, composer, 8)
            }
            5 -> {
                if ((i and 3) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                // Case 5 and the else branch differ only in using field l or field k of
                // l0(composer).
                t9_2.a(
                    o2.h0_2.a(3, 16744447, 0L, 0L, 0L, 0L, null, rh.i0_2.l0(composer).l, null, null, null),
                    b,
                    composer,
                    0,
                )
            }
            6 -> {
                if ((i and 3) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                // Box node of a fixed size around the content.
                val modifierCompanion = i1.k_2.b
                val size = t3_2.a_2
                // The same size is used for width and height, so the box is square.
                val boxModifier = androidx.compose.foundation.layout.d_2.a(modifierCompanion, size, size)
                val boxPolicy = b0.r_2.e(fa.f_2.M, false)
                val composerImpl = composer as w0.o_2
                val keyHash = composerImpl.P
                val locals = composerImpl.n()
                val materializedModifier = lb.a.k1(composer, boxModifier)
                val nodeFactory = g2.e_2.b
                if (composerImpl.a_2 !is w0.e_2) {
                    rh.i0_2.m0()
                    throw NullPointerException()
                }
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.j0()
                }
                rh.i0_2.R0(composer, boxPolicy, g2.e_2.f)
                rh.i0_2.R0(composer, locals, g2.e_2.e)
                val setKeyHash = g2.e_2.i
                if (composerImpl.O || composerImpl.L() != keyHash) {
                    l3.g_2.w(keyHash, composerImpl, keyHash, setKeyHash)
                }
                rh.i0_2.R0(composer, materializedModifier, g2.e_2.c)
                // b runs after the node is set up and before s(true) closes it, so its content
                // lands inside the box.
                b.invoke(composer, 0)
                composerImpl.s(true)
            }
            7 -> {
                if ((i and 3) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                // This wraps the case 6 box in field k of l0(composer).
                t9_2.a(rh.i0_2.l0(composer).k, e1.c_2.c(-1567914264, a(b, 6), composer), composer, 48)
            }
            8 -> {
                if ((i and 3) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                n5.i_2.s(b, composer, 0)
            }
            else -> {
                if ((i and 3) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                t9_2.a(
                    o2.h0_2.a(3, 16744447, 0L, 0L, 0L, 0L, null, rh.i0_2.l0(composer).k, null, null, null),
                    b,
                    composer,
                    0,
                )
            }
        }
    }
}
