@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.player.ui2

import androidx.compose.ui.materialize
import activity.ActivityStateLambda
import activity.StatusNavigationLambda
import android.graphics.Typeface
import android.os.BaseBundle
import android.text.Spannable
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.cms.ApplicationStatus
import app.episode.actions.e1_2
import app.episode.actions.g1_2
import app.episode.actions.h1_2
import controller.ScreenController
import controls.ControlsLambda
import datepicker.DateComposables
import e2.z0_2
import app.flow.c1_2
import app.flow.r1_2
import episodes.NextEpisodeState
import app.time2.DateFormats
import app.ui.compose.a1_2
import app.ui.compose.a2_2
import androidx.compose.ui.Modifier
import app.ui.navigation.i2_2
import java.time.LocalDate
import kotlin.jvm.internal.Lambda
import login.LoginComposables
import menu.MenuItem
import mobile.app.Mobile1001Activity
import modular.ModularComposables
import modular.ModularLambda
import modular.ModularScreen
import app.lambdas.t9_2
import app.lambdas.w3_2
import screens.StatusScreens
import state.ScreenState
import t0.c3_2
import t0.d3_2
import t0.x2_2
import tv.app1001.android.R
import app.player.ui2.e_2
import app.player.ui2.p_2
import app.navigation3.y1_2
import w.j1_2
import w.k1_2
import w.l1_2
import androidx.compose.runtime.Composer
import w0.i1_2
import w0.m3_2


import app.ui.lambda2.f2_2

/**
 * Several Compose lambdas merged into one class; [kind] selects the body,
 * [firstArg] and [secondArg] hold the captured values.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Stores onNavigate as firstArg and statusFlow as secondArg under kind 6. That branch casts
     * secondArg to r1_2, so statusFlow must also be an r1_2.
     */
    constructor(statusFlow: c1_2, onNavigate: StatusNavigationLambda) : this(6, onNavigate, statusFlow)

    /**
     * Reached only from invoke for kinds 5, 8 and 11, so the else branch below serves kind 11.
     */
    fun animatedContent(scope: p_2, composer: Composer) {
        val companion = androidx.compose.ui.Modifier
        when (kind) {
            5 -> {
                StatusScreens.ActivityOverlay(0, 0, 0, ActivityStateLambda(0, firstArg as Mobile1001Activity, secondArg as m3_2), composer, 0, 7)
                return
            }
            8 -> {
                val modifier = kotlin.jvm.internal.k_2.V1(companion, firstArg as String)
                val impl = composer as androidx.compose.runtime.Composer
                // The W call opens a group that the s(false) below closes; both must stay paired
                // on every path.
                impl.startReplaceGroup(782101447)
                val visibleState = secondArg as i1_2
                val cached = impl.rememberedValue()
                // The callback is built only when the slot still holds the androidx.compose.runtime.Composer.Empty marker. A
                // different visibleState on a later pass reuses the stored callback.
                val onClick = (if (cached === androidx.compose.runtime.Composer.Empty) l3.g_2.m(visibleState, 12, impl) else cached) as Function0<*>
                impl.endReplaceGroup()
                w3_2.a(onClick, modifier, false, null, e1.c_2.c(1130820066, ControlsLambda(visibleState, 2), impl), impl, 24582, 12)
                return
            }
            else -> {
                val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                val modifier = firstArg as Modifier
                val spacing = 10f
                // The same 10f spacing shapes the clip, the background and the border, so all
                // three outlines line up.
                val background = androidx.compose.foundation.a.e(androidx.compose.ui.draw.a.b(modifier,
                    i0.g_2.a(spacing)), p1.v_2.e, i0.g_2.a(spacing))
                val borderWidth = 1f
                val bordered = androidx.compose.foundation.a.h(background, borderWidth, a1_2.e1(composer).c(),
                    i0.g_2.a(spacing))
                val nextEpisode = secondArg as NextEpisodeState
                val rowPolicy: g1_2 = e1_2.a(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, composer, 48)
                val impl = composer as androidx.compose.runtime.Composer
                val keyHash = impl.compoundKeyHash
                val localMap: androidx.compose.runtime.CompositionLocalMap = impl.currentCompositionLocalMap
                val materialized = composer.materialize(bordered)
                val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
                // Checked once and reused for all three nodes below. Without the expected applier
                // type, the code throws instead of emitting.
                val hasApplier = impl.applier is androidx.compose.runtime.Applier
                if (!hasApplier) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                // Each node follows the same order: a0, then m(factory) while inserting or j0 on
                // reuse, then the policy, local map, key hash and modifier setters.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy: r0.a = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
                ui.set(composer, rowPolicy, setMeasurePolicy)
                val setLocalMap: r0.a = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
                ui.set(composer, localMap, setLocalMap)
                val setKeyHash: r0.a = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                val impl1 = composer as androidx.compose.runtime.Composer
                // The key hash is written when inserting, or when the stored value differs from
                // the current one.
                if (impl1.inserting || impl1.rememberedValue() != keyHash) {
                    ui.setCompositeKeyHash(keyHash, impl1, keyHash, setKeyHash)
                }
                val setModifier: r0.a = androidx.compose.ui.node.ComposeUiNode.SetModifier
                ui.set(composer, materialized, setModifier)
                val padded = androidx.compose.foundation.layout.a.q(companion, spacing, 5)
                val innerPolicy: g1_2 = e1_2.a(b0.n_2.g(8f), centerVertically, composer, 54)
                val keyHash2 = impl.compoundKeyHash
                val localMap2: androidx.compose.runtime.CompositionLocalMap = impl.currentCompositionLocalMap
                val materialized2 = composer.materialize(padded)
                if (!hasApplier) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ui.set(composer, innerPolicy, setMeasurePolicy)
                ui.set(composer, localMap2, setLocalMap)
                if (impl1.inserting || impl1.rememberedValue() != keyHash2) {
                    ui.setCompositeKeyHash(keyHash2, impl1, keyHash2, setKeyHash)
                }
                ui.set(composer, materialized2, setModifier)
                val label = z6.c_2.b(R.string.next_episode_in, composer, 0)
                val weight = androidx.compose.ui.text.font.FontWeight.Bold
                val labelColor = a1_2.e1(composer).c()
                val typography: androidx.compose.runtime.StaticProvidableCompositionLocal = d3_2.a
                val labelStyle: o2.h0_2 = (impl1.consume(typography) as c3_2).k
                val textAlign = androidx.compose.ui.text.style.TextAlign(3)
                x2_2.a(label, companion, labelColor, 0L, null, weight, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, labelStyle, composer, 196656,
                    0, 64984)
                // The 24f circle uses the 1f border width and colour of the outer frame.
                val circle: androidx.compose.foundation.shape.RoundedCornerShape = i0.g_2.a
                val circleModifier = androidx.compose.foundation.a.h(androidx.compose.foundation.layout.d_2.n(androidx.compose.ui.draw.a.b(companion,
                    circle), 24f), borderWidth, a1_2.e1(composer).c(), circle)
                val boxPolicy: e2.l0_2 = b0.r_2.e(fa.f_2.M, false)
                val keyHash3 = impl.compoundKeyHash
                val localMap3: androidx.compose.runtime.CompositionLocalMap = impl.currentCompositionLocalMap
                val materialized3 = composer.materialize(circleModifier)
                if (!hasApplier) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ui.set(composer, boxPolicy, setMeasurePolicy)
                ui.set(composer, localMap3, setLocalMap)
                if (impl1.inserting || impl1.rememberedValue() != keyHash3) {
                    ui.setCompositeKeyHash(keyHash3, impl1, keyHash3, setKeyHash)
                }
                ui.set(composer, materialized3, setModifier)
                // The countdown is shown as its plain toString form, with no formatting.
                val countdown = nextEpisode.countdown.toString()
                val countdownColor = a1_2.e1(composer).c()
                val countdownStyle: o2.h0_2 = o2.h0_2.a(0, 15728639, 0L, 0L, 0L, 0L, null, (impl1.consume(typography) as c3_2).k, null, null,
                    z2.g_2(z2.f_2.a, 0))
                x2_2.a(countdown, companion, countdownColor, 0L, null, weight, null, 0L, null, androidx.compose.ui.text.style.TextAlign(3), 0L, 0, false, 0, 0, null, countdownStyle,
                    composer, 196656, 0, 64984)
                // The three closes match the box, the inner row and the outer row, in reverse
                // order of opening.
                impl.endNode()
                impl.endNode()
                impl.endNode()
                return
            }
        }
    }

    /**
     * Handles kinds 1 and 3. The else branch is kind 3.
     */
    fun invoke(modifier: Modifier, composer: Composer, i: Int): Modifier {
        val empty: u0.j_2 = androidx.compose.runtime.Composer.Empty
        when (kind) {
            1 -> {
                val impl = composer as androidx.compose.runtime.Composer
                impl.startReplaceGroup(-353972293)
                val instance: k1_2 = (firstArg as j1_2).a(secondArg as a0.k_2, impl)
                val changed = impl.changed(instance)
                var cached = impl.rememberedValue()
                // The wrapper is rebuilt when g reports a changed instance, or when the slot is
                // still empty.
                if (changed || cached === empty) {
                    cached = l1_2(instance)
                    impl.updateRememberedValue(cached)
                }
                val result = cached as l1_2
                impl.endReplaceGroup()
                return result
            }
            else -> {
                val impl = composer as androidx.compose.runtime.Composer
                impl.startReplaceGroup(-102778667)
                // These L() reads and g0 writes run in a fixed order on every pass. Moving, adding
                // or skipping one shifts which cached value each later read gets.
                val cachedScope = impl.rememberedValue()
                val scope: kotlinx.coroutines.CoroutineScope = ((if (cachedScope === empty) l3.g_2.v(a1_2.U0(impl), impl) else cachedScope) as w0.a0_2).a_2
                var cachedState = impl.rememberedValue()
                if (cachedState === empty) {
                    cachedState = sg.d_2.e3(null)
                    impl.updateRememberedValue(cachedState)
                }
                val interactionState = cachedState as i1_2
                val currentCallback: i1_2 = sg.d_2.u3(firstArg as (Any?) -> Any?, impl)
                val interactionSource = secondArg as a0.l_2
                val sourceChanged = impl.changed(interactionSource)
                var cachedEffect = impl.rememberedValue()
                if (sourceChanged || cachedEffect === empty) {
                    cachedEffect = w.u_2(14, interactionState, interactionSource)
                    impl.updateRememberedValue(cachedEffect)
                }
                a1_2.q(interactionSource, cachedEffect as (Any?) -> Any?, impl)
                val companion = androidx.compose.ui.Modifier
                // Uses the non-short-circuit or, so all three checks run on every pass, even when
                // an earlier one already reports a change.
                val inputsChanged = impl.changedInstance(scope) or impl.changed(interactionSource) or impl.changed(currentCallback)
                var cachedBlock = impl.rememberedValue()
                if (inputsChanged || cachedBlock === empty) {
                    cachedBlock = i2_2(scope, interactionState, interactionSource, currentCallback, null)
                    impl.updateRememberedValue(cachedBlock)
                }
                val result = b2.g0_2.a(companion, interactionSource, cachedBlock as Function2<*, *, *>)
                impl.endReplaceGroup()
                return result
            }
        }
    }

    /**
     * Dispatches on kind. Kinds with their own overload only cast the arguments and forward.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val unit = Unit
        return when (kind) {
            0 -> {
                val measureScope = p1 as e2.n0_2
                val placeable: z0_2 = (p2 as e2.k0_2).O((p3 as b3.a).a)
                // zero size when p() holds and the predicate rejects the transition's state
                val size: Long = if (measureScope.p() && !((firstArg as (Any?) -> Any?).invoke((secondArg as y1_2).g()) as Boolean)) {
                    0L
                } else {
                    yg.g0_2.l(placeable.a_2, placeable.b)
                }
                // Width comes from the upper 32 bits of size. A zero size gives a width of 0.
                val width = (size shr 32).toInt()
                val height = b3.j_2.b(size)
                val placement = e_2(placeable, 1)
                measureScope.e0(width, height, yg.w_2.a, placement)
            }
            1 -> invoke(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            2 -> {
                p1 as b0.b0_2
                val composer = p2 as Composer
                // Skipping is allowed only when bit 0x10 is set and bit 0x01 is clear. For
                // example, 0x10 may skip and 0x11 always recomposes.
                if (((p3 as Number).toInt() and 0x11) == 16) {
                    val impl = composer as androidx.compose.runtime.Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                val impl = composer as androidx.compose.runtime.Composer
                var cached = impl.rememberedValue()
                if (cached === androidx.compose.runtime.Composer.Empty) {
                    cached = x.h_2()
                    impl.updateRememberedValue(cached)
                }
                val itemsScope = cached as x.h_2
                val content = firstArg as (Any?) -> Any?
                val item = secondArg as x.b_2
                // The scope is cached across passes, so clearing it first stops entries from an
                // earlier pass piling up before content refills it.
                itemsScope.a.clear()
                content.invoke(itemsScope)
                itemsScope.a(item, impl, 0)
                unit
            }
            3 -> invoke(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            4 -> {
                val spanStyle = p1 as o2.a0_2
                val start = (p2 as Number).toInt()
                val end = (p3 as Number).toInt()
                val spannable = firstArg as Spannable
                val resolveTypeface = secondArg as (Any?, Any?, Any?, Any?) -> Any?
                val fontFamily: t2.s_2? = spanStyle.f
                val weight: androidx.compose.ui.text.font.FontWeight? = spanStyle.c
                // Null span fields fall back to defaults: weight androidx.compose.ui.text.font.FontWeight.Normal, style 0 and synthesis
                // 1.
                val fontWeight = weight ?: androidx.compose.ui.text.font.FontWeight.Normal
                val style: t2.z_2? = spanStyle.d
                val fontStyle = t2.z_2(style?.a ?: 0)
                val synthesis: t2.a0_2? = spanStyle.e
                val typeface = resolveTypeface.invoke(fontFamily, fontWeight, fontStyle, t2.a0_2(synthesis?.a ?: 1)) as Typeface
                // A flag of 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge
                // does not take the typeface.
                spannable.setSpan(r2.m_2(typeface), start, end, 33)
                unit
            }
            5, 8, 11 -> {
                val scope = p1 as p_2
                val composer = p2 as Composer
                (p3 as Number).toInt()
                animatedContent(scope, composer)
                unit
            }
            6 -> {
                val navBackStackEntry = p1 as l5.l_2
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val screenState: m3_2 = kotlin.jvm.internal.k_2.I0(secondArg as r1_2, composer)
                val arguments: BaseBundle? = navBackStackEntry.c
                // A missing bundle or key falls back to "ERROR". ApplicationStatus.valueOf throws
                // IllegalArgumentException for any name that is not one of its constants.
                val status = arguments?.getString("applicationStatus") ?: "ERROR"
                StatusScreens.ApplicationStatusScreen(ApplicationStatus.valueOf(status), firstArg as (Any?) -> Any?, (screenState.getValue() as ScreenState).content, composer, 0,
                    0)
                unit
            }
            else -> {
                // Kinds 7, 9, 10 and every kind not matched above go to the row overload. Its else
                // branch handles all kinds besides 7, 9 and 10.
                invoke(p1 as h1_2, p2 as Composer, (p3 as Number).toInt())
                unit
            }
        }
    }

    fun invoke(rowScope: h1_2, composer: Composer, i: Int) {
        val companion = androidx.compose.ui.Modifier
        when (kind) {
            7 -> {
                // Skipping requires bit 0x10 set and bits 0x40 and 0x01 clear. For example, 0x10
                // may skip, while 0x50 or 0x11 always recompose.
                if ((i and 0x51) == 16) {
                    val impl = composer as androidx.compose.runtime.Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val modifier = androidx.compose.foundation.layout.d_2.f(companion)
                val item = firstArg as MenuItem
                val layoutDirection = secondArg as androidx.compose.ui.unit.LayoutDirection
                val measurePolicy: e2.l0_2 = b0.r_2.e(androidx.compose.ui.Alignment.TopStart, false)
                val impl = composer as androidx.compose.runtime.Composer
                val keyHash = impl.compoundKeyHash
                val localMap: androidx.compose.runtime.CompositionLocalMap = impl.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
                // The applier type is checked before the node is emitted, as in the next-episode
                // layout.
                if (impl.applier !is androidx.compose.runtime.Applier) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ui.set(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                ui.set(composer, localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash: r0.a = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                val impl1 = composer as androidx.compose.runtime.Composer
                if (impl1.inserting || impl1.rememberedValue() != keyHash) {
                    ui.setCompositeKeyHash(keyHash, impl1, keyHash, setKeyHash)
                }
                ui.set(composer, materialized, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                t9_2.b(item.title,
                    androidx.compose.foundation.layout.d_2.v(androidx.compose.foundation.layout.d_2.s(companion, 0.0f,
                        64f, 1), androidx.compose.ui.Alignment.Start, 2), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 48, 0, 131068)
                // The layout direction from secondArg is passed with the item's content to
                // sg.d_2.s.
                sg.d_2.s(a2_2.l.c(layoutDirection), e1.c_2.c(-107185095, f2_2(item, 22), composer), composer, 56)
                impl.endNode()
                return
            }
            9 -> {
                if ((i and 0x51) == 16) {
                    val impl = composer as androidx.compose.runtime.Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // When the user is logged in, this branch emits nothing.
                if (!(firstArg as AuthState).isLoggedIn()) {
                    val impl = composer as androidx.compose.runtime.Composer
                    impl.startReplaceGroup(1821664615)
                    val onLogin = secondArg as Function0<*>
                    val changed = impl.changed(onLogin)
                    val cached = impl.rememberedValue()
                    // The click callback is rebuilt when onLogin changes or when the slot is still
                    // empty.
                    val onClick = (if (changed || cached === androidx.compose.runtime.Composer.Empty) l3.g_2.u(onLogin, 17, impl) else cached) as Function0<*>
                    impl.endReplaceGroup()
                    w3_2.a(onClick, kotlin.jvm.internal.k_2.V1(companion, "modular_screen_login_icon_button"), false, null,
                        LoginComposables.loginIcon, impl, 24576, 12)
                }
                return
            }
            10 -> {
                if ((i and 0x51) == 16) {
                    val impl = composer as androidx.compose.runtime.Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // When isButtonHidden is true, nothing is emitted.
                if (!ModularScreen.uiState(firstArg as m3_2).isButtonHidden) {
                    val onClick = ModularLambda(secondArg as ScreenController, 1)
                    val horizontalPadding = 16f
                    // The 16f padding is applied only on the start and end sides, with zero top
                    // and bottom.
                    rh.i0_2.g(onClick, androidx.compose.foundation.layout.a.t(companion, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10), false, null, null,
                        ModularComposables.actionButtonContent, composer, 196656, 28)
                }
                return
            }
            else -> {
                if ((i and 0x51) == 16) {
                    val impl = composer as androidx.compose.runtime.Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val modifier = androidx.compose.foundation.layout.d_2.n(companion, 24f)
                // firstArg is the icon's click callback, and secondArg is the date shown beside
                // it.
                w3_2.a(firstArg as Function0<*>, modifier, false, null, DateComposables.iconContent, composer, 24624, 12)
                val text = (secondArg as LocalDate).format(DateFormats.dateFormatter)
                t9_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    0, 0, 131070)
                return
            }
        }
    }
}
