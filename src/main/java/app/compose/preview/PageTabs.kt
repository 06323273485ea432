package app.compose.preview

import androidx.compose.foundation.layout.FillElement
import e2.l0_2
import app.ui.compose.a1_2
import i1.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import app.lambdas.w3_2
import rh.i0_2
import w0.Composer
import w0.p1_2

/**
 * Tab bar content. Kind 0 builds a column holding a button box followed by a tabs box that
 * receives items and selected. Any other kind wraps a kind-0 instance of this class.
 */
class PageTabs(
    val selected: Int,
    val kind: Int,
    val items: List<Any?>,
    val onClick: () -> Unit,
    val onSelect: (Int) -> Unit,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Nothing changed and the composer may skip this group
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                val modifierCompanion = i1.k_2.b
                val fillElement: FillElement = androidx.compose.foundation.layout.d_2.c
                // The three a0() calls in this branch (column, button box, tabs box) pair with the
                // three s(true) calls, and W(...) pairs with s(false). Adding or removing one side
                // without the other breaks that pairing.
                val columnPolicy = b0.z_2.a(b0.n_2.c, fa.f_2.U, composer, 0)
                val composerImpl = composer as w0.o_2
                val columnKeyHash = composerImpl.P
                val columnLocals: p1_2 = composerImpl.n()
                val columnModifier: Modifier = lb.a.k1(composer, fillElement)
                val nodeFactory = g2.e_2.b
                // Checked once here and reused before each of the three a0() calls.
                val validApplier = composerImpl.a_2 is w0.e_2
                if (!validApplier) {
                    i0_2.m0()
                }
                // Column node
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.j0()
                }
                val setMeasurePolicy = g2.e_2.f
                i0_2.R0(composer, columnPolicy, setMeasurePolicy)
                val setLocals = g2.e_2.e
                i0_2.R0(composer, columnLocals, setLocals)
                val setCompositeKeyHash = g2.e_2.i
                if (composerImpl.O || composerImpl.L() != columnKeyHash) {
                    l3.g_2.w(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
                }
                val setModifier = g2.e_2.c
                i0_2.R0(composer, columnModifier, setModifier)

                // Box holding the button
                val buttonBoxModifier: Modifier = b0.c0_2.a.b(androidx.compose.foundation.layout.a.p(androidx.compose.foundation.layout.d_2.f(modifierCompanion),
                        30), fa.f_2.W)
                val centerAlignment = fa.f_2.y
                val buttonBoxPolicy: l0_2 = b0.r_2.e(centerAlignment, false)
                val buttonBoxKeyHash = composerImpl.P
                val buttonBoxLocals: p1_2 = composerImpl.n()
                val buttonBoxMaterialized: Modifier = lb.a.k1(composer, buttonBoxModifier)
                if (!validApplier) {
                    i0_2.m0()
                }
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.j0()
                }
                i0_2.R0(composer, buttonBoxPolicy, setMeasurePolicy)
                i0_2.R0(composer, buttonBoxLocals, setLocals)
                if (composerImpl.O || composerImpl.L() != buttonBoxKeyHash) {
                    l3.g_2.w(buttonBoxKeyHash, composerImpl, buttonBoxKeyHash, setCompositeKeyHash)
                }
                i0_2.R0(composer, buttonBoxMaterialized, setModifier)
                // onClick is also captured by selectCallback below, so both this button and tab
                // selection use it.
                w3_2.a(onClick, androidx.compose.foundation.layout.b_2.a.a(modifierCompanion, fa.f_2.N), false, null, TabsButtonIcon.content, composer,
                        24576, 12)
                composerImpl.s(true)

                // Box holding the tabs, taking the remaining height
                val tabsBoxModifier: Modifier = b0.b0_2.a(androidx.compose.foundation.layout.d_2.f(modifierCompanion), 1f)
                val tabsBoxPolicy: l0_2 = b0.r_2.e(centerAlignment, false)
                val tabsBoxKeyHash = composerImpl.P
                val tabsBoxLocals: p1_2 = composerImpl.n()
                val tabsBoxMaterialized: Modifier = lb.a.k1(composer, tabsBoxModifier)
                if (!validApplier) {
                    i0_2.m0()
                }
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.j0()
                }
                i0_2.R0(composer, tabsBoxPolicy, setMeasurePolicy)
                i0_2.R0(composer, tabsBoxLocals, setLocals)
                if (composerImpl.O || composerImpl.L() != tabsBoxKeyHash) {
                    l3.g_2.w(tabsBoxKeyHash, composerImpl, tabsBoxKeyHash, setCompositeKeyHash)
                }
                i0_2.R0(composer, tabsBoxMaterialized, setModifier)
                // Remembered selection callback, recreated when either callback changes
                composerImpl.W(440842363)
                // This is a non-short-circuit or, so g() runs for both onSelect and onClick on
                // every pass. With || the second call would be skipped whenever the first returns
                // true.
                val callbacksChanged = composerImpl.g(onSelect) or composerImpl.g(onClick)
                var selectCallback = composerImpl.L()
                if (callbacksChanged || selectCallback === ri.p_2.K) {
                    selectCallback = cl.g_2(onSelect, onClick, 2)
                    composerImpl.g0(selectCallback)
                }
                // At runtime this cast checks only that the value is a Function1. The Int
                // parameter type is not checked.
                @Suppress("UNCHECKED_CAST")
                val onTabSelected = selectCallback as (Int) -> Unit
                composerImpl.s(false)
                // selected is passed with no range check against items, so an empty list or an
                // index outside it reaches a1_2.k unchanged.
                a1_2.k(fillElement, items, selected, onTabSelected, composer, 70, 0)
                composerImpl.s(true)
                composerImpl.s(true)
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                // Builds a fresh kind-0 PageTabs from the same values on every call and passes it
                // as content, so the layout lives only in the kind 0 branch. Keep the constructor
                // arguments in declaration order.
                kotlin.jvm.internal.k_2.b0(null, 0L, 0L,
                        e1.c_2.c(-827335364, PageTabs(selected, 0, items, onClick, onSelect), composer), composer, 3072, 7)
            }
        }
    }

}
