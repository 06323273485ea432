@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.screen


import androidx.compose.ui.materialize
import android.content.res.Configuration
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app1001.common.domain.model.download.DownloadItem
import app1001.common.domain.model.subscription.PackageType
import app.episode.actions.c0_2
import app.episode.actions.e1_2
import app.episode.actions.h1_2
import app.episode.actions.r_2
import androidx.compose.foundation.layout.PaddingValues
import app.episode.actions.z_2
import app.ui.lambda.e0_2
import app.ui.compose.a1_2
import app.ui.compose.a2_2
import androidx.compose.ui.Modifier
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.Color
import rh.i0_2
import tv.app1001.android.R
import w.u2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import yg.g0_2
import yg.t_2
import kotlin.reflect.KFunction
import androidx.compose.runtime.Applier
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.RowScopeInstance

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

    constructor(onAction: Function1<*, *>, item: DownloadItem, state: MutableState) : super(2) {
        // Kind 11 expects the item in first, the state in second and the callback in third.
        kind = 11
        third = onAction
        first = item
        second = state
    }

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            1 -> {
                val density = arg1 as androidx.compose.ui.unit.Density
                val constraints = (arg2 as b3.a).a
                // An unbounded maximum width (Int.MAX_VALUE) cannot be split into columns, so
                // measuring fails here instead of producing infinite column widths.
                require(b3.a.h(constraints) != Int.MAX_VALUE) { "LazyVerticalGrid's width should be bound by parent." }
                val contentPadding = first as PaddingValues
                // Layout direction is fixed to left-to-right for both the padding and the
                // arrangement, whatever the real direction is.
                val layoutDirection = LayoutDirection.Ltr
                val startPadding = androidx.compose.foundation.layout.a.j(contentPadding, layoutDirection)
                val horizontalPadding = androidx.compose.foundation.layout.a.i(contentPadding, layoutDirection) + startPadding
                // Width left for the columns after start and end padding, in pixels.
                val gridWidth = b3.a.h(constraints) - density.t(horizontalPadding)
                val columns = second as d0.c_2
                val arrangement = third as b0.i_2
                val spacing = density.t(arrangement.a())
                val count = (columns as androidx.compose.foundation.lazy.grid.GridCells.Fixed).a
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
                val density = third as androidx.compose.ui.unit.Density
                return (threshold as u9_2).a(density, from, to)
            }
            9 -> {
                val signedIn = arg1 as Boolean
                val closeSignIn = arg2 as Boolean
                // After sign-in, the sign-in, subscription and voucher screens are popped in both
                // branches. Only a free package also triggers the follow-up navigation with the
                // package type.
                if (signedIn) {
                    val packageState = second as State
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
                    val entries = third as State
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
        val topStart = Alignment.TopStart
        val columnScope = c0_2.a
        val start = Alignment.Start
        val zero = 0
        val modifierCompanion = Modifier
        var textContent: ComposableLambdaImpl? = null
        when (kind) {
            0 -> {
                // When the changed flags mark the call as unchanged and the composer reports that
                // it can skip, the body is skipped and the previous output is kept.
                if ((changed and 3) == 2) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                val state = first as x.b_2
                x.q_2.a(state, second as Modifier, androidx.compose.runtime.internal.rememberComposableLambda(1156688164, u.m_2(2, third as (Any?) -> Unit, state), composer), composer,
                    384, 0)
                return
            }
            2 -> {
                if ((changed and 3) == 2) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                val title = first as ((Composer, Int) -> Unit)?
                val text = second as ((Composer, Int) -> Unit)?
                val content = third as (Composer, Int) -> Unit
                val measurePolicy = z_2.a(Arrangement.Top, start, composer, 0)
                val composerImpl = composer as Composer
                val compoundKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composer.materialize( modifierCompanion)
                val createNode = ComposeUiNode.Constructor
                // The node is expected under an applier of type Applier, and androidx.compose.runtime.invalidApplier() is called
                // when the applier is anything else.
                if (composerImpl.applier !is Applier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                // While inserting, a new node is created; on recomposition the existing node is
                // reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                ui.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                ui.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompoundHash = ComposeUiNode.SetCompositeKeyHash
                // The compound hash is written only on insert or when it has changed, so an
                // unchanged hash costs no write on recomposition.
                if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                    ui.setCompositeKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundHash)
                }
                // The modifier is set last, after the measure policy, the local map and the hash.
                ui.set(composer, materialized, ComposeUiNode.SetModifier)
                val titleContent: ComposableLambdaImpl?
                if (title == null) {
                    // Separate group keys for a null and a non-null title keep the two shapes
                    // apart, so switching between them does not reuse the other branch's slots.
                    composerImpl.startReplaceGroup(-373537744)
                    composerImpl.endReplaceGroup()
                    titleContent = null
                } else {
                    composerImpl.startReplaceGroup(-373537743)
                    titleContent = androidx.compose.runtime.internal.rememberComposableLambda(620104160, o0.a(title, 1), composer)
                    composerImpl.endReplaceGroup()
                }
                if (text == null) {
                    composerImpl.startReplaceGroup(-373164163)
                } else {
                    composerImpl.startReplaceGroup(-373164162)
                    textContent = androidx.compose.runtime.internal.rememberComposableLambda(1965858367, o0.a(text, 3), composer)
                }
                // Closes whichever text group was opened above. Each W needs exactly one matching
                // s(false).
                composerImpl.endReplaceGroup()
                o0.f_2.a(columnScope, titleContent, textContent, composer, 6)
                content(composer, zero)
                // Ends the node started by a0 above.
                composerImpl.endNode()
                return
            }
            3 -> {
                if ((changed and 3) == 2) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                androidx.compose.runtime.CompositionLocalProvider(g1_2.a.c(Color.d(((first as State).value as Color).a_2)),
                    androidx.compose.runtime.internal.rememberComposableLambda(-1699085201, x0_2(second as PaddingValues, third as (Any?, Any?, Any?) -> Unit, 1), composer), composer, 56)
                return
            }
            4 -> {
                if ((changed and 3) == 2) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                val modifier = androidx.compose.foundation.a.s(androidx.compose.foundation.layout.a.x(androidx.compose.foundation.layout.a.r(second as Modifier,
                    0f, j4_2.d, 1)), first as u2_2)
                val content = third as (Any?, Any?, Any?) -> Unit
                val measurePolicy = z_2.a(Arrangement.Top, start, composer, 0)
                val composerImpl = composer as Composer
                val compoundKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composer.materialize( modifier)
                val createNode = ComposeUiNode.Constructor
                if (composerImpl.applier !is Applier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                ui.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                ui.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompoundHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                    ui.setCompositeKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundHash)
                }
                ui.set(composer, materialized, ComposeUiNode.SetModifier)
                content(columnScope, composer, 6)
                composerImpl.endNode()
                return
            }
            6 -> {
                if ((changed and 3) == 2) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                val modifier = androidx.compose.ui.layout.a.i(modifierCompanion, "border")
                val color = ((first as MutableState).value as o1.f_2).a
                val padding = second as PaddingValues
                val bordered = androidx.compose.ui.draw.a.f(modifier, w.q_2(3, color, padding))
                val content = third as ((Composer, Int) -> Unit)?
                val measurePolicy = r_2.e(topStart, true)
                val composerImpl = composer as Composer
                val compoundKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composer.materialize( bordered)
                val createNode = ComposeUiNode.Constructor
                if (composerImpl.applier !is Applier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                ui.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                ui.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompoundHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                    ui.setCompositeKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundHash)
                }
                ui.set(composer, materialized, ComposeUiNode.SetModifier)
                if (content == null) {
                    composerImpl.startReplaceGroup(719996434)
                } else {
                    // The group key differs depending on whether content is present, and the
                    // single s(false) below closes either group.
                    composerImpl.startReplaceGroup(-392416305)
                    content(composer, zero)
                }
                composerImpl.endReplaceGroup()
                composerImpl.endNode()
                return
            }
            7 -> {
                if ((changed and 3) == 2) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                a2_2.a(first as AndroidComposeView, second as h2.p1_2, third as (Composer, Int) -> Unit, composer, 0)
                return
            }
            10 -> {
                if ((changed and 11) == 2) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                mn.b_2.g(first as String, second as (Composer, Int) -> Unit, third as () -> Unit, composer, 0, 0)
                return
            }
            11 -> {
                if ((changed and 11) == 2) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                androidx.compose.material.Button(w.r_2(third as (Any?) -> Unit, 15, first as DownloadItem, second as MutableState), null, false, null, null, null, null,
                    null, null, tl.a.a, composer, 805306368, 510)
                return
            }
            12 -> {
                if ((changed and 11) == 2) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                val textState = first as MutableState
                val value = textState.value as String
                val modifier = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.a.f(modifierCompanion,
                    en.a.t))
                val keyboardOptions = j1_2.a(1)
                val textStyle = TextStyle(0L, 0L, null, 0L, 6, 0, 0L, 16744447)
                h9_2.a(value, g.c_2(second as List<*>, 29, textState, third as MutableState), modifier, false, false, textStyle, null, wl.g_2.b,
                    wl.g_2.c, null, false, null, keyboardOptions, null, false, 1, 0, null, null, null, composer, 113246208,
                    196608, 1011288)
                return
            }
            13 -> {
                if ((changed and 11) == 2) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // Visible only while the text in first is not empty.
                i0_2.c((first as androidx.compose.ui.text.input.TextFieldValue).a_2.a.length > 0, null, androidx.compose.animation.a.c(0f, 3),
                    androidx.compose.animation.a.d(), null,
                    androidx.compose.runtime.internal.rememberComposableLambda(-1318720186, u.m_2(8, second as String, third as MutableState), composer), composer, 200064, 18)
                return
            }
            else -> {
                if ((changed and 11) == 2) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                val composerImpl = composer as Composer
                composerImpl.startReplaceGroup(865422677)
                val localConfiguration = androidx.compose.ui.platform.LocalConfiguration
                // Read inside its own group. For example, screenWidthDp 1000 gives 1000 * 32 / 100
                // = 320, so the padding is 320f, and 1001 also gives 320f because the division is
                // done on Int before the conversion.
                val screenWidthDp = (composerImpl.consume(localConfiguration) as Configuration).screenWidthDp
                // Side padding of 32% of the width only for widths from 905dp up to 1439dp.
                val sidePadding = if (screenWidthDp in 0 until 905 || screenWidthDp !in 905 until 1440) 0f
                else ((composerImpl.consume(localConfiguration) as Configuration).screenWidthDp * 32 / 100).toFloat()
                composerImpl.endReplaceGroup()
                val modifier = androidx.compose.foundation.layout.a.v(androidx.compose.foundation.layout.a.r(fillMaxSize,
                    sidePadding, 0f, 2))
                val onBack = first as () -> Unit
                val uiState = second as State
                val onEvent = third as KFunction
                val boxPolicy = r_2.e(topStart, false)
                val boxHash = composerImpl.compoundKeyHash
                val boxLocalMap = composerImpl.currentCompositionLocalMap
                val boxModifier = composer.materialize( modifier)
                val createNode = ComposeUiNode.Constructor
                // Checked once and reused for every nested node below, since the applier does not
                // change during this call.
                val hasValidApplier = composerImpl.applier is Applier
                if (!hasValidApplier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                ui.set(composer, boxPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                ui.set(composer, boxLocalMap, setLocalMap)
                val setCompoundHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
                    ui.setCompositeKeyHash(boxHash, composerImpl, boxHash, setCompoundHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                ui.set(composer, boxModifier, setModifier)
                val vertical = Arrangement.Top
                val columnPolicy = z_2.a(vertical, start, composer, 0)
                val columnHash = composerImpl.compoundKeyHash
                val columnLocalMap = composerImpl.currentCompositionLocalMap
                val columnModifier = composer.materialize( modifierCompanion)
                if (!hasValidApplier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                ui.set(composer, columnPolicy, setMeasurePolicy)
                ui.set(composer, columnLocalMap, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                    ui.setCompositeKeyHash(columnHash, composerImpl, columnHash, setCompoundHash)
                }
                ui.set(composer, columnModifier, setModifier)
                val fillWidth = androidx.compose.foundation.layout.d_2.f(modifierCompanion)
                // The same 16 is used for the top spacer height and for the row's padding.
                val spacing = 16f
                androidx.compose.foundation.layout.a.f(androidx.compose.foundation.layout.d_2.g(fillWidth, spacing),
                    composer)
                sg.d_2.n0((uiState.value as i8.f_2).f.displayName, onBack, null, composer, 0, 4)
                n5.i_2.i(null, 0L, 0f, 0f, composer, 0, 15)
                val rowModifier = androidx.compose.foundation.layout.a.q(modifierCompanion, spacing, 8)
                val rowPolicy = e1_2.a(Arrangement.Start, Alignment.Top, composer, 0)
                val rowHash = composerImpl.compoundKeyHash
                val rowLocalMap = composerImpl.currentCompositionLocalMap
                val rowMaterialized = composer.materialize( rowModifier)
                if (!hasValidApplier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                ui.set(composer, rowPolicy, setMeasurePolicy)
                ui.set(composer, rowLocalMap, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                    ui.setCompositeKeyHash(rowHash, composerImpl, rowHash, setCompoundHash)
                }
                ui.set(composer, rowMaterialized, setModifier)
                val rowScope = RowScopeInstance
                val labelModifier = h1_2.a(rowScope, modifierCompanion, 1f)
                t9_2.b(androidx.compose.ui.res.stringResource(R.string.downloadOnlyOnWifi, composer, 0), labelModifier, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068)
                val switchModifier = rowScope.b(modifierCompanion, Alignment.CenterVertically)
                val checked = (uiState.value as i8.f_2).h
                val thumbColor = a1_2.e1(composer).c()
                val borderColor = a1_2.e1(composer).f()
                val iconColor = a1_2.e1(composer).d()
                val switchColors = g0_2.b0(thumbColor, a1_2.e1(composer).f(), borderColor, iconColor, composer, 996)
                composerImpl.startReplaceGroup(2109631822)
                // The callback is rebuilt only when onEvent differs from the last composition or
                // the slot still holds the empty marker. Otherwise the stored instance is reused,
                // so the switch is not handed a new lambda on every recomposition.
                val eventChanged = composerImpl.changed(onEvent)
                var onCheckedChange = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (eventChanged || onCheckedChange == empty) {
                    onCheckedChange = tk.c0_2(onEvent, 18)
                    composerImpl.updateRememberedValue(onCheckedChange)
                }
                val onCheckedChangeCallback = onCheckedChange as (Any?) -> Unit
                composerImpl.endReplaceGroup()
                x7_2.a(checked, onCheckedChangeCallback, switchModifier, false, null, switchColors, composer, 0, 24)
                // Ends the row node.
                composerImpl.endNode()
                androidx.compose.foundation.layout.a.f(androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.g(modifierCompanion,
                    20f)), composer)
                val contentModifier = androidx.compose.foundation.layout.d_2.f(modifierCompanion)
                val contentPolicy = r_2.e(topStart, false)
                val contentHash = composerImpl.compoundKeyHash
                val contentLocalMap = composerImpl.currentCompositionLocalMap
                val contentMaterialized = composer.materialize( contentModifier)
                if (!hasValidApplier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                ui.set(composer, contentPolicy, setMeasurePolicy)
                ui.set(composer, contentLocalMap, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != contentHash) {
                    ui.setCompositeKeyHash(contentHash, composerImpl, contentHash, setCompoundHash)
                }
                ui.set(composer, contentMaterialized, setModifier)
                val alignedModifier = androidx.compose.foundation.layout.b_2.a.a(modifierCompanion, fa.f_2.M)
                val buttonColumnPolicy = z_2.a(vertical, start, composer, 0)
                val buttonColumnHash = composerImpl.compoundKeyHash
                val buttonColumnLocalMap = composerImpl.currentCompositionLocalMap
                val buttonColumnModifier = composer.materialize( alignedModifier)
                if (!hasValidApplier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                ui.set(composer, buttonColumnPolicy, setMeasurePolicy)
                ui.set(composer, buttonColumnLocalMap, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != buttonColumnHash) {
                    ui.setCompositeKeyHash(buttonColumnHash, composerImpl, buttonColumnHash, setCompoundHash)
                }
                ui.set(composer, buttonColumnModifier, setModifier)
                composerImpl.startReplaceGroup(1246730541)
                // Same caching rule as the switch callback, keyed on onEvent.
                val eventChangedForClick = composerImpl.changed(onEvent)
                var onClick = composerImpl.rememberedValue()
                if (eventChangedForClick || onClick == empty) {
                    onClick = tl.h_2(onEvent, 6)
                    composerImpl.updateRememberedValue(onClick)
                }
                val onClickCallback = onClick as () -> Unit
                composerImpl.endReplaceGroup()
                n5.i_2.x(onClickCallback, null, null, nm.b_2.a, composer, 805306368, 510)
                // These three close, in order, the button column, the content box and the outer
                // column. The final s(true) below closes the box.
                composerImpl.endNode()
                composerImpl.endNode()
                composerImpl.endNode()
                composerImpl.startReplaceGroup(2121965553)
                // The element from k_2.V is emitted only when flag a of the state is set, inside
                // its own group so that its presence does not shift the slots around it.
                if ((uiState.value as i8.f_2).a) {
                    kotlin.jvm.internal.k_2.V(false, composer, 0, 1)
                }
                composerImpl.endReplaceGroup()
                composerImpl.endNode()
                return
            }
        }
    }
}
