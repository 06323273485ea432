package app.ui.navigation

import android.os.Bundle
import app1001.common.domain.model.cms.Page
import app.ui.compose.t3_2
import kotlin.jvm.internal.Lambda
import app.lambdas.y6_2

/**
 * Shared one-argument lambda. [kind] selects which body runs; the captured values are kept in
 * [first] to [fifth] and are cast to the types that body needs.
 */
class ScreenLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Arguments arrive in a different order from the slots: the field state goes to first, the IME
     * options to second and the value to third. The kind 1 body reads them back from those slots.
     */
    constructor(
        value: u2.f0_2,
        fieldState: l0.f_2,
        imeOptions: u2.m_2,
        onValueChange: g.c_2,
        onImeAction: j0.g0_2,
    ) : this(
        fieldState,
        imeOptions,
        value,
        onValueChange,
        onImeAction,
        1
    )

    /**
     * Kind 6 registers the profile and language selection destinations. Every other kind registers
     * only the subscription destination.
     */
    fun buildNavGraph(builder: l5.g0_2) {
        when (kind) {
            6 -> {
                val profileContent = o0.l0_2(first as Page, 5, second as () -> Any?, third as () -> Any?)
                bo.f_2.F(builder, "profile_destination", null, null, e1.b_2(-1119166127, profileContent, true), 6)
                val languageContent = n0.f0_2(fourth as () -> Any?, fifth as (Any?) -> Any?, 2)
                bo.f_2.F(builder, "profile/languageSelection", null, null, e1.b_2(-1096281016, languageContent, true), 6)
            }

            else -> {
                val subscriptionContent = y6_2(
                    first as ek.r1_2,
                    second as () -> Any?,
                    third as () -> Any?,
                    fourth as () -> Any?,
                    fifth as l5.i0_2,
                    5
                )
                bo.f_2.F(builder, "subscription_destination", null, null, e1.b_2(1351538659, subscriptionContent, true), 6)
            }
        }
    }

    /**
     * Kind 5 and kinds above 7 go through the typed invoke below. Kind 2 returns the result of
     * g.b_2 instead of Unit.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val drawScope = arg as r1.e_2
            drawScope.k0()
            val cursorAlpha = (first as l0.n_2).b.j()
            // A zero alpha draws nothing, so the offset and layout lookups are skipped.
            if (cursorAlpha != 0.0f) {
                val offsetMapping = second as u2.w_2
                val selection = (third as u2.f0_2).b
                // The high 32 bits of the packed selection give the offset that is mapped and
                // located.
                val transformedOffset = offsetMapping.m((selection shr 32).toInt())
                val layoutResult = (fourth as j0.k1_2).d()
                val textLayout = layoutResult?.a
                val cursorRect = if (textLayout != null) {
                    textLayout.c(transformedOffset)
                } else {
                    // With no layout result, the cursor is placed at a zero-sized rect at the
                    // origin.
                    o1.d_2(0.0f, 0.0f, 0.0f, 0.0f)
                }
                val cursorWidth = drawScope.X(j0.a2_2.a_2)
                var cursorX = cursorWidth / 2
                var centerX = cursorRect.a + cursorX
                val maxX = o1.f_2.d(drawScope.size) - cursorX
                // keep the cursor inside the drawing bounds
                if (centerX > maxX) {
                    centerX = maxX
                }
                // This clamps x to the range from half the width to the upper bound. With a width
                // of 2 and rect.a of -5, centerX is -4, so x stays at 1.
                if (!(centerX < cursorX)) {
                    cursorX = centerX
                }
                // Both ends share the same x, so the stroke is vertical.
                val start = rh.i0_2.k(cursorX, cursorRect.b)
                val end = rh.i0_2.k(cursorX, cursorRect.d)
                r1.g_2.Q(drawScope, fifth as p1.r_2, start, end, cursorWidth, cursorAlpha, 432)
            }
            Unit
        }

        1 -> {
            val root = arg as l0.f0_2
            val value = third as u2.f0_2
            val layoutState = (first as l0.f_2).a_2
            val imeOptions = second as u2.m_2
            val onValueChange = fourth as (Any?) -> Any?
            val onImeAction = fifth as (Any?) -> Any?
            root.h = value
            root.i = imeOptions
            root.c = onValueChange
            root.d = onImeAction
            // With no layout state, e, f and g are reset to null so values from an earlier layout
            // do not remain.
            root.e = if (layoutState != null) (layoutState as l0.y_2).b else null
            root.f = if (layoutState != null) (layoutState as l0.y_2).c else null
            root.g = if (layoutState != null) rh.i0_2.V(layoutState as l0.y_2, h2.a2_2.q) as t3_2 else null
            Unit
        }

        2 -> {
            val popupLayout = first as e3.n_2
            val params = popupLayout.g
            // The view is added before g is called with its callbacks.
            popupLayout.f.addView(popupLayout, params)
            popupLayout.g(second as () -> Any?, third as e3.q_2, fourth as String, fifth as b3.k_2)
            g.b_2(popupLayout, 10)
        }

        3 -> {
            val entry = arg as l5.l_2
            (first as kotlin.jvm.internal.w_2).a = true
            val entries = second as List<Any?>
            val index = entries.indexOf(entry)
            val visited: List<Any?>
            // The visited list runs from the counter up to and including this entry, and the
            // counter moves past it. For example, a counter of 0 and an index of 2 give entries 0
            // to 2 and a counter of 3. An entry that is missing gives an empty list and leaves the
            // counter unchanged. An index below the counter makes subList throw.
            if (index != -1) {
                val counter = third as kotlin.jvm.internal.y_2
                val from = counter.a
                val to = index + 1
                visited = entries.subList(from, to)
                counter.a = to
            } else {
                visited = emptyList()
            }
            (fourth as l5.r_2).a(entry.b, fifth as Bundle, entry, visited)
            Unit
        }

        4 -> {
            val config = arg as xd.d_2
            val engineConfig = config.d
            // The previous value of d is passed into the wrapper, so it is kept rather than
            // replaced.
            config.d = g1.a(engineConfig as (Any?) -> Any?, e7.a.P, 3)
            val headers = h2.f1_2(23, third as String, fourth as Map<*, *>)
            config.a(de.f_2.b, u.e0_2(10, headers))
            config.a(ge.f_2.c, s8.f_2(fifth as sk.d_2, 1))
            config.g = true
            config.a(he.o_2.e, e7.a.Q)
            config.a(first as ee.d_2, e7.a.a0)
            // The configuration block for the Ktor auth plugin key comes from second.
            config.a(io.ktor.client.plugins.auth.g_2.b, second as (Any?) -> Any?)
            Unit
        }

        5 -> {
            invoke(arg as c0.x_2)
            Unit
        }

        6 -> {
            buildNavGraph(arg as l5.g0_2)
            Unit
        }

        7 -> {
            buildNavGraph(arg as l5.g0_2)
            Unit
        }

        else -> {
            invoke(arg as c0.x_2)
            Unit
        }
    }

    /**
     * Kind 5 emits only the item list. Other kinds emit a header, a fixed item, the keyed list and
     * then a footer.
     */
    fun invoke(scope: c0.x_2) {
        when (kind) {
            5 -> {
                val items = first as List<Any?>
                val onFirst = second as (Any?) -> Any?
                val onSecond = third as (Any?) -> Any?
                val onThird = fourth as (Any?) -> Any?
                val onFourth = fifth as (Any?) -> Any?
                val keySelector = kl.b_2.R
                val count = items.size
                val keyFactory = cl.e_2(1, items, keySelector)
                val itemContent = tl.k_2(items, onFirst, onSecond, onThird, onFourth)
                val content = e1.b_2(-632812321, itemContent, true)
                (scope as c0.j_2).s(count, null, keyFactory, content)
            }

            else -> {
                val listViewModel = third as wm.j0_2
                val header = wm.b0_2(second as () -> Any?, listViewModel)
                c0.x_2.b(scope, null, e1.b_2(1261567594, header, true), 3)
                c0.x_2.b(scope, null, wm.c_2.a, 3)
                val items = first as List<Any?>
                val onItemClick = fourth as (Any?) -> Any?
                val keySelector = jm.h_2.X
                val count = items.size
                // Count and keys come from the same list, so every index has a key.
                val keyFactory = cl.e_2(5, items, keySelector)
                val itemContent = pm.o_2(items, 3, listViewModel, onItemClick)
                val content = e1.b_2(-632812321, itemContent, true)
                (scope as c0.j_2).s(count, null, keyFactory, content)
                val footer = wm.b0_2(listViewModel, fifth as () -> Any?, 1)
                c0.x_2.b(scope, null, e1.b_2(1105944626, footer, true), 3)
            }
        }
    }
}
