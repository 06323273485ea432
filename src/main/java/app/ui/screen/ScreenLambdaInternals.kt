package app.ui.screen

import android.content.res.Configuration
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app1001.common.domain.model.download.DownloadItem
import app1001.common.domain.model.subscription.PackageType
import app.episode.actions.c0_2
import app.episode.actions.e1_2
import app.episode.actions.h1_2
import app.episode.actions.r_2
import app.episode.actions.z0_2
import app.episode.actions.z_2
import app.ui.lambda.e0_2
import app.ui.compose.a1_2
import app.ui.compose.a2_2
import i1.Modifier
import app.ui.navigation.j1_2
import kotlin.jvm.internal.Lambda
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.lambdas.g1_2
import app.lambdas.h9_2
import app.lambdas.j4_2
import app.lambdas.t9_2
import app.lambdas.u9_2
import app.lambdas.x0_2
import app.lambdas.x7_2
import o2.h0_2
import p1.v_2
import rh.i0_2
import tv.app1001.android.R
import w.u2_2
import w0.Composer
import w0.i1_2
import w0.m3_2
import yg.g0_2
import yg.t_2
import kotlin.reflect.KFunction

/**
 * The kinds of ScreenLambda that nothing in the tree creates (R8 merged them into the class beside
 * the ratings URL builder, kind 8, which stays in ScreenLambda): Compose layout and material
 * internals, the sign-in pop-up navigation and the download settings screen. Left out of the build.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalStdlibApi::class)
class ScreenLambdaInternals : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction. Kinds 1, 5, 8 and 9 run in the two-argument invoke, and every other
     * value is routed to invoke(Composer, Int).
     */
    @JvmField
    val kind: Int

    @JvmField
    val second: Any?

    @JvmField
    val first: Any?

    @JvmField
    val third: Any?

    constructor(modifier: Modifier, scrollState: u2_2, content: Function3<*, *, *, *>) : super(2) {
        // Slot order differs from parameter order: the scroll state goes to first and the modifier
        // to second, which is what the casts in kind 4 expect.
        kind = 4
        second = modifier
        first = scrollState
        third = content
    }

    /**
     * The caller must pair kind with slot contents that match that kind's casts; a mismatch fails
     * with ClassCastException only when invoke runs.
     */
    constructor(first: Any?, kind: Int, second: Any?, third: Any?) : super(2) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(onAction: Function1<*, *>, item: DownloadItem, state: i1_2) : super(2) {
        // Kind 11 expects the item in first, the state in second and the callback in third.
        kind = 11
        third = onAction
        first = item
        second = state
    }

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            1 -> {
                val density = arg1 as b3.b_2
                val constraints = (arg2 as b3.a).a
                // An unbounded maximum width (Int.MAX_VALUE) cannot be split into columns, so
                // measuring fails here instead of producing infinite column widths.
                require(b3.a.h(constraints) != Int.MAX_VALUE) { "LazyVerticalGrid's width should be bound by parent." }
                val contentPadding = first as z0_2
                // Layout direction is fixed to left-to-right for both the padding and the
                // arrangement, whatever the real direction is.
                val layoutDirection = b3.k_2.Ltr
                val startPadding = androidx.compose.foundation.layout.a.j(contentPadding, layoutDirection)
                val horizontalPadding = androidx.compose.foundation.layout.a.i(contentPadding, layoutDirection) + startPadding
                // Width left for the columns after start and end padding, in pixels.
                val gridWidth = b3.a.h(constraints) - density.t(horizontalPadding)
                val columns = second as d0.c_2
                val arrangement = third as b0.i_2
                val spacing = density.t(arrangement.a())
                val count = (columns as d0.b_2).a
                // Split the width left after spacing evenly, giving the remainder to the first columns.
                val available = gridWidth - (count - 1) * spacing
                // With gridWidth 1000, 3 columns and spacing 10, available is 980, baseWidth 326
                // and remainder 2, so the widths are 327, 327 and 326.
                val baseWidth = available / count
                val remainder = available % count
                val widths = ArrayList<Int>(count)
                for (index in 0 until count) {
                    widths.add((if (index < remainder) 1 else 0) + baseWidth)
                }
                val sizes = widths.toIntArray()
                val positions = IntArray(sizes.size)
                // The arrangement fills positions with each column's offset within gridWidth.
                arrangement.b(density, gridWidth, sizes, layoutDirection, positions)
                return e0_2(sizes, positions)
            }
            5 -> {
                val from = (arg1 as Number).toFloat()
                val to = (arg2 as Number).toFloat()
                val anchors = first as Map<*, *>
                // Both raw offsets are mapped to anchor states before the threshold is chosen, so
                // the threshold depends on the pair of states and not on the exact offsets.
                val fromState = mh.a.O1(from, anchors)
                val toState = mh.a.O1(to, anchors)
                val threshold = (second as (Any?, Any?) -> Any?)(fromState, toState)
                val density = third as b3.b_2
                return (threshold as u9_2).a(density, from, to)
            }
            9 -> {
                val signedIn = arg1 as Boolean
                val closeSignIn = arg2 as Boolean
                // After sign-in, the sign-in, subscription and voucher screens are popped in both
                // branches. Only a free package also triggers the follow-up navigation with the
                // package type.
                if (signedIn) {
                    val packageState = second as m3_2
                    if (bl.f0_2.c(packageState).isFree) {
                        val navigator = first as xk.e_2
                        navigator.f("sign-in_destination", true)
                        navigator.f("subscription", true)
                        navigator.f("voucher_screen", true)
                        xk.e_2.c(navigator, packageState.value as PackageType, false, false, null, 14)
                    } else {
                        val navigator = first as xk.e_2
                        navigator.f("sign-in_destination", true)
                        navigator.f("subscription", true)
                        navigator.f("voucher_screen", true)
                    }
                } else if (closeSignIn) {
                    (first as xk.e_2).f("sign-in_destination", true)
                } else {
                    val navigator = first as xk.e_2
                    val entries = third as m3_2
                    // Otherwise navigates using the entry that t_2.O4 takes from the list in
                    // third.
                    navigator.a((t_2.O4(entries.value as List<*>) as u6.f_2).f, zj.l_2.T)
                }
                return Unit
            }
            else -> {
                // Every kind not handled above expects a Composer and an Int of changed flags.
                invoke(arg1 as Composer, (arg2 as Number).toInt())
                return Unit
            }
        }
    }

    fun invoke(composer: Composer, changed: Int) {
        val topStart = fa.f_2.y
        val columnScope = c0_2.a
        val start = fa.f_2.U
        val zero = 0
        val modifierCompanion = i1.k_2.b
        var textContent: e1.b_2? = null
        when (kind) {
            0 -> {
                // When the changed flags mark the call as unchanged and the composer reports that
                // it can skip, the body is skipped and the previous output is kept.
                if ((changed and 3) == 2) {
                    val skipping = composer as w0.o_2
                    if (skipping.B()) {
                        skipping.Q()
                        return
                    }
                }
                val state = first as x.b_2
                x.q_2.a(state, second as Modifier, e1.c_2.c(1156688164, u.m_2(2, third as (Any?) -> Unit, state), composer), composer,
                    384, 0)
                return
            }
            2 -> {
                if ((changed and 3) == 2) {
                    val skipping = composer as w0.o_2
                    if (skipping.B()) {
                        skipping.Q()
                        return
                    }
                }
                val title = first as ((Composer, Int) -> Unit)?
                val text = second as ((Composer, Int) -> Unit)?
                val content = third as (Composer, Int) -> Unit
                val measurePolicy = z_2.a(b0.n_2.c, start, composer, 0)
                val composerImpl = composer as w0.o_2
                val compoundKeyHash = composerImpl.P
                val localMap = composerImpl.n()
                val materialized = lb.a.k1(composer, modifierCompanion)
                val createNode = g2.e_2.b
                // The node is expected under an applier of type w0.e_2, and i0_2.m0() is called
                // when the applier is anything else.
                if (composerImpl.a_2 !is w0.e_2) {
                    i0_2.m0()
                }
                composerImpl.a0()
                // While inserting, a new node is created; on recomposition the existing node is
                // reused.
                if (composerImpl.O) {
                    composerImpl.m(createNode)
                } else {
                    composerImpl.j0()
                }
                i0_2.R0(composer, measurePolicy, g2.e_2.f)
                i0_2.R0(composer, localMap, g2.e_2.e)
                val setCompoundHash = g2.e_2.i
                // The compound hash is written only on insert or when it has changed, so an
                // unchanged hash costs no write on recomposition.
                if (composerImpl.O || composerImpl.L() != compoundKeyHash) {
                    l3.g_2.w(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundHash)
                }
                // The modifier is set last, after the measure policy, the local map and the hash.
                i0_2.R0(composer, materialized, g2.e_2.c)
                val titleContent: e1.b_2?
                if (title == null) {
                    // Separate group keys for a null and a non-null title keep the two shapes
                    // apart, so switching between them does not reuse the other branch's slots.
                    composerImpl.W(-373537744)
                    composerImpl.s(false)
                    titleContent = null
                } else {
                    composerImpl.W(-373537743)
                    titleContent = e1.c_2.c(620104160, o0.a(title, 1), composer)
                    composerImpl.s(false)
                }
                if (text == null) {
                    composerImpl.W(-373164163)
                } else {
                    composerImpl.W(-373164162)
                    textContent = e1.c_2.c(1965858367, o0.a(text, 3), composer)
                }
                // Closes whichever text group was opened above. Each W needs exactly one matching
                // s(false).
                composerImpl.s(false)
                o0.f_2.a(columnScope, titleContent, textContent, composer, 6)
                content(composer, zero)
                // Ends the node started by a0 above.
                composerImpl.s(true)
                return
            }
            3 -> {
                if ((changed and 3) == 2) {
                    val skipping = composer as w0.o_2
                    if (skipping.B()) {
                        skipping.Q()
                        return
                    }
                }
                sg.d_2.s(g1_2.a.c(v_2.d(((first as m3_2).value as v_2).a_2)),
                    e1.c_2.c(-1699085201, x0_2(second as z0_2, third as (Any?, Any?, Any?) -> Unit, 1), composer), composer, 56)
                return
            }
            4 -> {
                if ((changed and 3) == 2) {
                    val skipping = composer as w0.o_2
                    if (skipping.B()) {
                        skipping.Q()
                        return
                    }
                }
                val modifier = androidx.compose.foundation.a.s(androidx.compose.foundation.layout.a.x(androidx.compose.foundation.layout.a.r(second as Modifier,
                    0f, j4_2.d, 1)), first as u2_2)
                val content = third as (Any?, Any?, Any?) -> Unit
                val measurePolicy = z_2.a(b0.n_2.c, start, composer, 0)
                val composerImpl = composer as w0.o_2
                val compoundKeyHash = composerImpl.P
                val localMap = composerImpl.n()
                val materialized = lb.a.k1(composer, modifier)
                val createNode = g2.e_2.b
                if (composerImpl.a_2 !is w0.e_2) {
                    i0_2.m0()
                }
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.m(createNode)
                } else {
                    composerImpl.j0()
                }
                i0_2.R0(composer, measurePolicy, g2.e_2.f)
                i0_2.R0(composer, localMap, g2.e_2.e)
                val setCompoundHash = g2.e_2.i
                if (composerImpl.O || composerImpl.L() != compoundKeyHash) {
                    l3.g_2.w(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundHash)
                }
                i0_2.R0(composer, materialized, g2.e_2.c)
                content(columnScope, composer, 6)
                composerImpl.s(true)
                return
            }
            6 -> {
                if ((changed and 3) == 2) {
                    val skipping = composer as w0.o_2
                    if (skipping.B()) {
                        skipping.Q()
                        return
                    }
                }
                val modifier = androidx.compose.ui.layout.a.i(modifierCompanion, "border")
                val color = ((first as i1_2).value as o1.f_2).a
                val padding = second as z0_2
                val bordered = androidx.compose.ui.draw.a.f(modifier, w.q_2(3, color, padding))
                val content = third as ((Composer, Int) -> Unit)?
                val measurePolicy = r_2.e(topStart, true)
                val composerImpl = composer as w0.o_2
                val compoundKeyHash = composerImpl.P
                val localMap = composerImpl.n()
                val materialized = lb.a.k1(composer, bordered)
                val createNode = g2.e_2.b
                if (composerImpl.a_2 !is w0.e_2) {
                    i0_2.m0()
                }
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.m(createNode)
                } else {
                    composerImpl.j0()
                }
                i0_2.R0(composer, measurePolicy, g2.e_2.f)
                i0_2.R0(composer, localMap, g2.e_2.e)
                val setCompoundHash = g2.e_2.i
                if (composerImpl.O || composerImpl.L() != compoundKeyHash) {
                    l3.g_2.w(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundHash)
                }
                i0_2.R0(composer, materialized, g2.e_2.c)
                if (content == null) {
                    composerImpl.W(719996434)
                } else {
                    // The group key differs depending on whether content is present, and the
                    // single s(false) below closes either group.
                    composerImpl.W(-392416305)
                    content(composer, zero)
                }
                composerImpl.s(false)
                composerImpl.s(true)
                return
            }
            7 -> {
                if ((changed and 3) == 2) {
                    val skipping = composer as w0.o_2
                    if (skipping.B()) {
                        skipping.Q()
                        return
                    }
                }
                a2_2.a(first as AndroidComposeView, second as h2.p1_2, third as (Composer, Int) -> Unit, composer, 0)
                return
            }
            10 -> {
                if ((changed and 11) == 2) {
                    val skipping = composer as w0.o_2
                    if (skipping.B()) {
                        skipping.Q()
                        return
                    }
                }
                mn.b_2.g(first as String, second as (Composer, Int) -> Unit, third as () -> Unit, composer, 0, 0)
                return
            }
            11 -> {
                if ((changed and 11) == 2) {
                    val skipping = composer as w0.o_2
                    if (skipping.B()) {
                        skipping.Q()
                        return
                    }
                }
                n5.i_2.e(w.r_2(third as (Any?) -> Unit, 15, first as DownloadItem, second as i1_2), null, false, null, null, null, null,
                    null, null, tl.a.a, composer, 805306368, 510)
                return
            }
            12 -> {
                if ((changed and 11) == 2) {
                    val skipping = composer as w0.o_2
                    if (skipping.B()) {
                        skipping.Q()
                        return
                    }
                }
                val textState = first as i1_2
                val value = textState.value as String
                val modifier = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.a.f(modifierCompanion,
                    en.a.t))
                val keyboardOptions = j1_2.a(1)
                val textStyle = h0_2(0L, 0L, null, 0L, 6, 0, 0L, 16744447)
                h9_2.a(value, g.c_2(second as List<*>, 29, textState, third as i1_2), modifier, false, false, textStyle, null, wl.g_2.b,
                    wl.g_2.c, null, false, null, keyboardOptions, null, false, 1, 0, null, null, null, composer, 113246208,
                    196608, 1011288)
                return
            }
            13 -> {
                if ((changed and 11) == 2) {
                    val skipping = composer as w0.o_2
                    if (skipping.B()) {
                        skipping.Q()
                        return
                    }
                }
                // Visible only while the text in first is not empty.
                i0_2.c((first as u2.f0_2).a_2.a.length > 0, null, androidx.compose.animation.a.c(0f, 3),
                    androidx.compose.animation.a.d(), null,
                    e1.c_2.c(-1318720186, u.m_2(8, second as String, third as i1_2), composer), composer, 200064, 18)
                return
            }
            else -> {
                if ((changed and 11) == 2) {
                    val skipping = composer as w0.o_2
                    if (skipping.B()) {
                        skipping.Q()
                        return
                    }
                }
                val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                val composerImpl = composer as w0.o_2
                composerImpl.W(865422677)
                val localConfiguration = AndroidCompositionLocals_androidKt.a
                // Read inside its own group. For example, screenWidthDp 1000 gives 1000 * 32 / 100
                // = 320, so the padding is 320f, and 1001 also gives 320f because the division is
                // done on Int before the conversion.
                val screenWidthDp = (composerImpl.l(localConfiguration) as Configuration).screenWidthDp
                // Side padding of 32% of the width only for widths from 905dp up to 1439dp.
                val sidePadding = if (screenWidthDp in 0 until 905 || screenWidthDp !in 905 until 1440) 0f
                else ((composerImpl.l(localConfiguration) as Configuration).screenWidthDp * 32 / 100).toFloat()
                composerImpl.s(false)
                val modifier = androidx.compose.foundation.layout.a.v(androidx.compose.foundation.layout.a.r(fillMaxSize,
                    sidePadding, 0f, 2))
                val onBack = first as () -> Unit
                val uiState = second as m3_2
                val onEvent = third as KFunction
                val boxPolicy = r_2.e(topStart, false)
                val boxHash = composerImpl.P
                val boxLocalMap = composerImpl.n()
                val boxModifier = lb.a.k1(composer, modifier)
                val createNode = g2.e_2.b
                // Checked once and reused for every nested node below, since the applier does not
                // change during this call.
                val hasValidApplier = composerImpl.a_2 is w0.e_2
                if (!hasValidApplier) {
                    i0_2.m0()
                }
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.m(createNode)
                } else {
                    composerImpl.j0()
                }
                val setMeasurePolicy = g2.e_2.f
                i0_2.R0(composer, boxPolicy, setMeasurePolicy)
                val setLocalMap = g2.e_2.e
                i0_2.R0(composer, boxLocalMap, setLocalMap)
                val setCompoundHash = g2.e_2.i
                if (composerImpl.O || composerImpl.L() != boxHash) {
                    l3.g_2.w(boxHash, composerImpl, boxHash, setCompoundHash)
                }
                val setModifier = g2.e_2.c
                i0_2.R0(composer, boxModifier, setModifier)
                val vertical = b0.n_2.c
                val columnPolicy = z_2.a(vertical, start, composer, 0)
                val columnHash = composerImpl.P
                val columnLocalMap = composerImpl.n()
                val columnModifier = lb.a.k1(composer, modifierCompanion)
                if (!hasValidApplier) {
                    i0_2.m0()
                }
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.m(createNode)
                } else {
                    composerImpl.j0()
                }
                i0_2.R0(composer, columnPolicy, setMeasurePolicy)
                i0_2.R0(composer, columnLocalMap, setLocalMap)
                if (composerImpl.O || composerImpl.L() != columnHash) {
                    l3.g_2.w(columnHash, composerImpl, columnHash, setCompoundHash)
                }
                i0_2.R0(composer, columnModifier, setModifier)
                val fillWidth = androidx.compose.foundation.layout.d_2.f(modifierCompanion)
                // The same 16 is used for the top spacer height and for the row's padding.
                val spacing = 16f
                androidx.compose.foundation.layout.a.f(androidx.compose.foundation.layout.d_2.g(fillWidth, spacing),
                    composer)
                sg.d_2.n0((uiState.value as i8.f_2).f.displayName, onBack, null, composer, 0, 4)
                n5.i_2.i(null, 0L, 0f, 0f, composer, 0, 15)
                val rowModifier = androidx.compose.foundation.layout.a.q(modifierCompanion, spacing, 8)
                val rowPolicy = e1_2.a(b0.n_2.a, fa.f_2.R, composer, 0)
                val rowHash = composerImpl.P
                val rowLocalMap = composerImpl.n()
                val rowMaterialized = lb.a.k1(composer, rowModifier)
                if (!hasValidApplier) {
                    i0_2.m0()
                }
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.m(createNode)
                } else {
                    composerImpl.j0()
                }
                i0_2.R0(composer, rowPolicy, setMeasurePolicy)
                i0_2.R0(composer, rowLocalMap, setLocalMap)
                if (composerImpl.O || composerImpl.L() != rowHash) {
                    l3.g_2.w(rowHash, composerImpl, rowHash, setCompoundHash)
                }
                i0_2.R0(composer, rowMaterialized, setModifier)
                val rowScope = b0.i1_2.a
                val labelModifier = h1_2.a(rowScope, modifierCompanion, 1f)
                t9_2.b(z6.c_2.b(R.string.downloadOnlyOnWifi, composer, 0), labelModifier, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068)
                val switchModifier = rowScope.b(modifierCompanion, fa.f_2.S)
                val checked = (uiState.value as i8.f_2).h
                val thumbColor = a1_2.e1(composer).c()
                val borderColor = a1_2.e1(composer).f()
                val iconColor = a1_2.e1(composer).d()
                val switchColors = g0_2.b0(thumbColor, a1_2.e1(composer).f(), borderColor, iconColor, composer, 996)
                composerImpl.W(2109631822)
                // The callback is rebuilt only when onEvent differs from the last composition or
                // the slot still holds the empty marker. Otherwise the stored instance is reused,
                // so the switch is not handed a new lambda on every recomposition.
                val eventChanged = composerImpl.g(onEvent)
                var onCheckedChange = composerImpl.L()
                val empty = ri.p_2.K
                if (eventChanged || onCheckedChange == empty) {
                    onCheckedChange = tk.c0_2(onEvent, 18)
                    composerImpl.g0(onCheckedChange)
                }
                val onCheckedChangeCallback = onCheckedChange as (Any?) -> Unit
                composerImpl.s(false)
                x7_2.a(checked, onCheckedChangeCallback, switchModifier, false, null, switchColors, composer, 0, 24)
                // Ends the row node.
                composerImpl.s(true)
                androidx.compose.foundation.layout.a.f(androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.g(modifierCompanion,
                    20f)), composer)
                val contentModifier = androidx.compose.foundation.layout.d_2.f(modifierCompanion)
                val contentPolicy = r_2.e(topStart, false)
                val contentHash = composerImpl.P
                val contentLocalMap = composerImpl.n()
                val contentMaterialized = lb.a.k1(composer, contentModifier)
                if (!hasValidApplier) {
                    i0_2.m0()
                }
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.m(createNode)
                } else {
                    composerImpl.j0()
                }
                i0_2.R0(composer, contentPolicy, setMeasurePolicy)
                i0_2.R0(composer, contentLocalMap, setLocalMap)
                if (composerImpl.O || composerImpl.L() != contentHash) {
                    l3.g_2.w(contentHash, composerImpl, contentHash, setCompoundHash)
                }
                i0_2.R0(composer, contentMaterialized, setModifier)
                val alignedModifier = androidx.compose.foundation.layout.b_2.a.a(modifierCompanion, fa.f_2.M)
                val buttonColumnPolicy = z_2.a(vertical, start, composer, 0)
                val buttonColumnHash = composerImpl.P
                val buttonColumnLocalMap = composerImpl.n()
                val buttonColumnModifier = lb.a.k1(composer, alignedModifier)
                if (!hasValidApplier) {
                    i0_2.m0()
                }
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.m(createNode)
                } else {
                    composerImpl.j0()
                }
                i0_2.R0(composer, buttonColumnPolicy, setMeasurePolicy)
                i0_2.R0(composer, buttonColumnLocalMap, setLocalMap)
                if (composerImpl.O || composerImpl.L() != buttonColumnHash) {
                    l3.g_2.w(buttonColumnHash, composerImpl, buttonColumnHash, setCompoundHash)
                }
                i0_2.R0(composer, buttonColumnModifier, setModifier)
                composerImpl.W(1246730541)
                // Same caching rule as the switch callback, keyed on onEvent.
                val eventChangedForClick = composerImpl.g(onEvent)
                var onClick = composerImpl.L()
                if (eventChangedForClick || onClick == empty) {
                    onClick = tl.h_2(onEvent, 6)
                    composerImpl.g0(onClick)
                }
                val onClickCallback = onClick as () -> Unit
                composerImpl.s(false)
                n5.i_2.x(onClickCallback, null, null, nm.b_2.a, composer, 805306368, 510)
                // These three close, in order, the button column, the content box and the outer
                // column. The final s(true) below closes the box.
                composerImpl.s(true)
                composerImpl.s(true)
                composerImpl.s(true)
                composerImpl.W(2121965553)
                // The element from k_2.V is emitted only when flag a of the state is set, inside
                // its own group so that its presence does not shift the slots around it.
                if ((uiState.value as i8.f_2).a) {
                    kotlin.jvm.internal.k_2.V(false, composer, 0, 1)
                }
                composerImpl.s(false)
                composerImpl.s(true)
                return
            }
        }
    }
}
