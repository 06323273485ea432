/*
 * Bundles several Compose lambda bodies into one three-argument function object: the integer kind
 * picks the body, and firstArg and secondArg hold the two captured values that each branch casts
 * to the type it needs. The generic invoke is the entry point. It runs the measure, context menu,
 * typeface span and navigation bodies itself and hands the rest to three typed helpers: one
 * returns a Modifier, one handles AnimatedVisibilityScope content and one handles RowScope
 * content. The composable branches drive the Composer by hand, pairing each replace group start
 * with its end, opening and closing layout nodes in nested order, and reading and writing
 * remembered slots in a fixed sequence so the slot layout matches between passes.
 */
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
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.IndicationModifier
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import controller.ScreenController
import controls.ControlsLambda
import datepicker.DateComposables
import kotlinx.coroutines.flow.StateFlow
import episodes.NextEpisodeState
import app.time2.DateFormats
import app.ui.compose.a1_2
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
import screens.StatusScreens
import state.ScreenState
import tv.app1001.android.R
import androidx.compose.runtime.Composer


import app.ui.lambda2.ComposeLambdaInternals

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
     * secondArg to StateFlow, so statusFlow must also be a StateFlow.
     */
    constructor(statusFlow: StateFlow<*>, onNavigate: StatusNavigationLambda) : this(6, onNavigate, statusFlow)

    /**
     * Reached from the generic invoke for kinds 5, 8 and 11; 5 and 8 have their own branches, so
     * the else branch here serves kind 11.
     */
    fun animatedContent(scope: AnimatedVisibilityScope, composer: Composer) {
        val companion = androidx.compose.ui.Modifier
        when (kind) {
            5 -> {
                // Kind 5: firstArg must be a Mobile1001Activity and secondArg a State, and both
                // are wrapped in ActivityStateLambda and handed to StatusScreens.ActivityOverlay.
                StatusScreens.ActivityOverlay(0, 0, 0, ActivityStateLambda(0, firstArg as Mobile1001Activity, secondArg as State<*>), composer, 0, 7)
                return
            }
            8 -> {
                // Kind 8: firstArg is the test tag string for the icon button, and secondArg is
                // the MutableState that both the click callback and the button content capture.
                val modifier = companion.testTag(firstArg as String)
                val impl = composer as androidx.compose.runtime.Composer
                // startReplaceGroup opens a group that the endReplaceGroup below closes; both must stay paired
                // on every path.
                impl.startReplaceGroup(782101447)
                val visibleState = secondArg as MutableState<*>
                val cached = impl.rememberedValue()
                // The callback is built only when the slot still holds the androidx.compose.runtime.Composer.Empty marker. A
                // different visibleState on a later pass reuses the stored callback.
                val onClick = (if (cached === androidx.compose.runtime.Composer.Empty) l3.g_2.m(visibleState, 12, impl) else cached) as Function0<*>
                // The group ends before IconButton runs, so only the remembered callback sits
                // inside group 782101447 and the button's own slots follow in the parent.
                impl.endReplaceGroup()
                // The button content goes through rememberComposableLambda under a fixed key, so
                // the remembered composable lambda at that key is reused and given the new
                // ControlsLambda body on each pass.
                IconButton(onClick, modifier, false, null, rememberComposableLambda(1130820066, ControlsLambda(visibleState, 2), impl), impl, 24582, 12)
                return
            }
            else -> {
                // Kind 11 builds three nested layout nodes by hand. They are an outer Row, an
                // inner padded Row holding the label, and a 24 dp circle Box holding the
                // countdown.
                val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                val modifier = firstArg as Modifier
                val spacing = 10f
                // The outer modifier chain applies in order: the caller's modifier from firstArg,
                // a 10 dp rounded clip, a white background in the same shape, then a 1 dp border
                // in the same shape.
                val background = modifier.clip(
                    RoundedCornerShape(spacing.dp)).background(Color.White, RoundedCornerShape(spacing.dp))
                val borderWidth = 1f
                val bordered = background.border(borderWidth.dp, a1_2.e1(composer).c(),
                    RoundedCornerShape(spacing.dp))
                val nextEpisode = secondArg as NextEpisodeState
                // The outer row uses Arrangement.Start with its children centered vertically.
                val rowPolicy: MeasurePolicy = androidx.compose.foundation.layout.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, composer, 48)
                val impl = composer as androidx.compose.runtime.Composer
                // The key hash and local map are read before startReusableNode, so they are taken
                // for this position in the parent rather than from inside the new node.
                val keyHash = impl.compoundKeyHash
                val localMap: androidx.compose.runtime.CompositionLocalMap = impl.currentCompositionLocalMap
                val materialized = composer.materialize(bordered)
                val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
                // The applier is checked once here and the result is reused before each of the
                // three nodes, since the composer does not change within this branch.
                val hasApplier = impl.applier is androidx.compose.runtime.Applier
                if (!hasApplier) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                // Each node follows the same order: startReusableNode, then createNode(factory) while inserting or useNode on
                // reuse, then the policy, local map, key hash and modifier setters.
                impl.startReusableNode()
                // inserting holds on the first pass at this position, so a fresh node is made from
                // ComposeUiNode.Constructor; on later passes useNode takes the node already there.
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy: androidx.compose.ui.node.ComposeUiNode.(MeasurePolicy) -> Unit = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
                ui.set(composer, rowPolicy, setMeasurePolicy)
                val setLocalMap: androidx.compose.ui.node.ComposeUiNode.(androidx.compose.runtime.CompositionLocalMap) -> Unit = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
                ui.set(composer, localMap, setLocalMap)
                val setKeyHash: androidx.compose.ui.node.ComposeUiNode.(Int) -> Unit = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                val impl1 = composer as androidx.compose.runtime.Composer
                // The key hash is applied only when the node is new or the slot value differs from
                // the current compoundKeyHash; because || stops at inserting, the rememberedValue
                // read happens only on reuse.
                if (impl1.inserting || impl1.rememberedValue() != keyHash) {
                    ui.setCompositeKeyHash(keyHash, impl1, keyHash, setKeyHash)
                }
                val setModifier: androidx.compose.ui.node.ComposeUiNode.(Modifier) -> Unit = androidx.compose.ui.node.ComposeUiNode.SetModifier
                ui.set(composer, materialized, setModifier)
                // The inner row gets 10 dp left and right padding, reusing spacing, and 5 dp top
                // and bottom padding, with 8 dp between the label and the circle.
                val padded = companion.padding(horizontal = spacing.dp, vertical = 5.dp)
                val innerPolicy: MeasurePolicy = androidx.compose.foundation.layout.rowMeasurePolicy(Arrangement.spacedBy(8f.dp), centerVertically, composer, 54)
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
                // The label comes from the next_episode_in string resource, drawn bold in the
                // theme's bodyMedium style read from LocalTypography.
                val label = stringResource(R.string.next_episode_in, composer, 0)
                val weight = androidx.compose.ui.text.font.FontWeight.Bold
                val labelColor = a1_2.e1(composer).c()
                val typography: androidx.compose.runtime.ProvidableCompositionLocal<Typography> = LocalTypography
                val labelStyle: TextStyle = (impl1.consume(typography) as Typography).bodyMedium
                val textAlign = androidx.compose.ui.text.style.TextAlign(3)
                androidx.compose.material3.Text(label, companion, labelColor, 0L, null, weight, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, labelStyle, composer, 196656,
                    0, 64984)
                // CircleShape is a RoundedCornerShape at 50 percent, so the 24 dp box is clipped
                // and bordered as a circle of 12 dp radius.
                val circle: androidx.compose.foundation.shape.RoundedCornerShape = CircleShape
                val circleModifier = companion.clip(
                    circle).size(24f.dp).border(borderWidth.dp, a1_2.e1(composer).c(), circle)
                // The box centers its single child, so the countdown text sits in the middle of
                // the circle.
                val boxPolicy: MeasurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Center, false)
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
                // Whatever type countdown has, its toString output is what appears in the circle;
                // for example, a countdown of 5 becomes the text 5.
                val countdown = nextEpisode.countdown.toString()
                val countdownColor = a1_2.e1(composer).c()
                // The countdown style copies bodyMedium but centers the line height and trims none
                // of it, which keeps the glyphs vertically centered in their line box inside the
                // circle.
                val countdownStyle: TextStyle = (impl1.consume(typography) as Typography).bodyMedium.copy(
                    lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None))
                androidx.compose.material3.Text(countdown, companion, countdownColor, 0L, null, weight, null, 0L, null, androidx.compose.ui.text.style.TextAlign(3), 0L, 0, false, 0, 0, null, countdownStyle,
                    composer, 196656, 0, 64984)
                // The three endNode calls close the box, the inner row and the outer row, in
                // reverse of the order they were started.
                impl.endNode()
                impl.endNode()
                impl.endNode()
                return
            }
        }
    }

    /**
     * Serves kinds 1 and 3 from the generic invoke. The modifier and i parameters are not used,
     * and each result is built on the Modifier companion.
     */
    fun invoke(modifier: Modifier, composer: Composer, i: Int): Modifier {
        val empty: Any = androidx.compose.runtime.Composer.Empty
        when (kind) {
            1 -> {
                val impl = composer as androidx.compose.runtime.Composer
                impl.startReplaceGroup(-353972293)
                // Kind 1: firstArg is the Indication and secondArg the InteractionSource, and the
                // indication produces its instance for that source.
                val instance: IndicationInstance = (firstArg as Indication).rememberUpdatedInstance(secondArg as InteractionSource, impl)
                // changed both compares and stores the instance in its own slot, so it must run on
                // every pass before rememberedValue, or the cached wrapper would be read from the
                // wrong slot.
                val changed = impl.changed(instance)
                var cached = impl.rememberedValue()
                // The wrapper is rebuilt when changed reports a changed instance, or when the slot is
                // still empty.
                if (changed || cached === empty) {
                    cached = IndicationModifier(instance)
                    impl.updateRememberedValue(cached)
                }
                val result = cached as IndicationModifier
                impl.endReplaceGroup()
                // The cached IndicationModifier is returned as is, so callers get the same object
                // across passes until the instance changes.
                return result
            }
            else -> {
                // Kind 3: firstArg is a one-argument callback and secondArg the
                // MutableInteractionSource, and the result is a pointerInput modifier keyed on
                // that source.
                val impl = composer as androidx.compose.runtime.Composer
                impl.startReplaceGroup(-102778667)
                // These rememberedValue reads and updateRememberedValue writes run in a fixed order on every pass. Moving, adding
                // or skipping one shifts which cached value each later read gets.
                val cachedScope = impl.rememberedValue()
                // First slot: a coroutine scope is created once for this position with an empty
                // context and wrapped before storing, and later passes unwrap the stored wrapper
                // and reuse the same scope.
                val scope: kotlinx.coroutines.CoroutineScope = ((if (cachedScope === empty) androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller(androidx.compose.runtime.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext, impl)).also { impl.updateRememberedValue(it) } else cachedScope) as androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller).coroutineScope
                // Second slot: a MutableState that starts at null and is passed to both the
                // disposable effect and the pointer handler built below.
                var cachedState = impl.rememberedValue()
                if (cachedState === empty) {
                    cachedState = mutableStateOf(null)
                    impl.updateRememberedValue(cachedState)
                }
                val interactionState = cachedState as MutableState<*>
                // rememberUpdatedState writes the current firstArg into the same State object on
                // each pass, so a handler built earlier still reaches the latest callback without
                // being rebuilt.
                val currentCallback: State<*> = rememberUpdatedState(firstArg as (Any?) -> Any?, impl)
                val interactionSource = secondArg as MutableInteractionSource
                // This changed call takes its own slot, and the later changed(interactionSource)
                // in the inputsChanged line takes another, so both are needed to keep the slot
                // order.
                val sourceChanged = impl.changed(interactionSource)
                var cachedEffect = impl.rememberedValue()
                if (sourceChanged || cachedEffect === empty) {
                    // The effect body is rebuilt only for a new source or an empty slot, and it
                    // receives the same interactionState and source as the pointer handler.
                    cachedEffect = w.u_2(14, interactionState, interactionSource)
                    impl.updateRememberedValue(cachedEffect)
                }
                // DisposableEffect is keyed on the source, so a new source disposes the previous
                // effect and starts the new one.
                androidx.compose.runtime.DisposableEffect(interactionSource, cachedEffect as androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult, impl)
                val companion = androidx.compose.ui.Modifier
                // This uses or, not ||, so all three change checks run and each consumes its slot
                // on every pass; short-circuiting would skip slots whenever an earlier input
                // changed and misalign the reads that follow.
                val inputsChanged = impl.changedInstance(scope) or impl.changed(interactionSource) or impl.changed(currentCallback)
                var cachedBlock = impl.rememberedValue()
                if (inputsChanged || cachedBlock === empty) {
                    // The handler is rebuilt when the scope instance, the source or the callback
                    // State changes. Because the State object stays the same across passes, a new
                    // callback alone does not rebuild it.
                    cachedBlock = i2_2(scope, interactionState, interactionSource, currentCallback, null)
                    impl.updateRememberedValue(cachedBlock)
                }
                val result = companion.pointerInput(interactionSource, cachedBlock as androidx.compose.ui.input.pointer.PointerInputEventHandler)
                impl.endReplaceGroup()
                return result
            }
        }
    }

    /**
     * Entry point for every kind. p1, p2 and p3 are cast per branch, so arguments of the wrong
     * type for the kind fail with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val unit = Unit
        return when (kind) {
            // Kind 0 is a measure block: p1 is the MeasureScope, p2 the child Measurable and p3
            // its Constraints, and firstArg is a predicate over the target state of the Transition
            // in secondArg.
            0 -> {
                val measureScope = p1 as MeasureScope
                val placeable: Placeable = (p2 as Measurable).measure(p3 as Constraints)
                // zero size when isLookingAhead holds and the predicate rejects the transition's state
                val size: Long = if (measureScope.isLookingAhead && !((firstArg as (Any?) -> Any?).invoke((secondArg as Transition<*>).targetState) as Boolean)) {
                    0L
                } else {
                    IntSize(placeable.width, placeable.height).packedValue
                }
                // IntSize packs the width into the high 32 bits and the height into the low 32. A
                // 300 by 120 placeable gives width 300 from the shift and height 120, while the 0L
                // case gives 0 by 0.
                val width = (size shr 32).toInt()
                val height = IntSize(size).height
                // The child is measured even when the look-ahead size is zero, and the placeable
                // is handed to LayoutAdapter for the placement block.
                val placement = LayoutAdapter(placeable, 1)
                measureScope.layout(width, height, emptyMap(), placement as (Placeable.PlacementScope) -> Unit)
            }
            // Kind 1 goes to the Modifier-returning invoke, where it takes the indication branch.
            1 -> invoke(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            // Kind 2 is ColumnScope content: firstArg fills a menu scope with items and secondArg
            // supplies the ContextMenuColors.
            2 -> {
                p1 as androidx.compose.foundation.layout.ColumnScope
                val composer = p2 as Composer
                // The body is skipped only when p3 has bit 4 set and bit 0 clear and the composer
                // is skipping. For example, 16 can skip, but 17 and 0 run the body.
                if (((p3 as Number).toInt() and 0x11) == 16) {
                    val impl = composer as androidx.compose.runtime.Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                val impl = composer as androidx.compose.runtime.Composer
                // The ContextMenuScope is created once at this slot and reused on every later
                // pass.
                var cached = impl.rememberedValue()
                if (cached === androidx.compose.runtime.Composer.Empty) {
                    cached = androidx.compose.foundation.contextmenu.ContextMenuScope()
                    impl.updateRememberedValue(cached)
                }
                val itemsScope = cached as androidx.compose.foundation.contextmenu.ContextMenuScope
                val content = firstArg as (Any?) -> Any?
                val item = secondArg as androidx.compose.foundation.contextmenu.ContextMenuColors
                // Clearing before content runs means the scope holds only the items added on this
                // pass; without it, each recomposition would append the items again.
                itemsScope.composables.clear()
                content.invoke(itemsScope)
                // Content draws what content added, using the colors from secondArg.
                itemsScope.Content(item, impl, 0)
                unit
            }
            // Kind 3 also goes to the Modifier-returning invoke, where it takes the branch that
            // builds the pointer input modifier.
            3 -> invoke(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            // Kind 4 applies a typeface span: p1 is the SpanStyle, and p2 and p3 are the start and
            // end offsets into the Spannable held by firstArg.
            4 -> {
                val spanStyle = p1 as SpanStyle
                val start = (p2 as Number).toInt()
                val end = (p3 as Number).toInt()
                val spannable = firstArg as Spannable
                val resolveTypeface = secondArg as (Any?, Any?, Any?, Any?) -> Any?
                val fontFamily: FontFamily? = spanStyle.fontFamily
                val weight: androidx.compose.ui.text.font.FontWeight? = spanStyle.fontWeight
                // Null span fields fall back to defaults: weight androidx.compose.ui.text.font.FontWeight.Normal, style 0 and synthesis
                // 1.
                val fontWeight = weight ?: androidx.compose.ui.text.font.FontWeight.Normal
                val style: FontStyle? = spanStyle.fontStyle
                val fontStyle = FontStyle(style?.value ?: 0)
                val synthesis: FontSynthesis? = spanStyle.fontSynthesis
                // secondArg turns family, weight, style and synthesis into a Typeface, and a null
                // family is passed on unchanged.
                val typeface = resolveTypeface.invoke(fontFamily, fontWeight, fontStyle, FontSynthesis(synthesis?.value ?: 1)) as Typeface
                // The resolved typeface is wrapped in Compose's TypefaceSpan and set over start to
                // end on the spannable.
                spannable.setSpan(androidx.compose.ui.text.android.style.TypefaceSpan(typeface), start, end, 33)
                unit
            }
            // p3 is still cast to Number, so a non-numeric third argument throws here even though
            // its value is dropped.
            5, 8, 11 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                animatedContent(scope, composer)
                unit
            }
            // Kind 6 is a navigation destination: p1 is the NavBackStackEntry, firstArg the
            // callback handed to the screen, and secondArg the StateFlow collected for its
            // content.
            6 -> {
                val navBackStackEntry = p1 as androidx.navigation.NavBackStackEntry
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // collectAsState subscribes while this composable is active and recomposes it on
                // each new value, and the value is cast to ScreenState below.
                val screenState: State<*> = (secondArg as StateFlow<*>).collectAsState(composer)
                val arguments: BaseBundle? = navBackStackEntry.arguments
                // A missing bundle and a missing key both fall back to ERROR. valueOf throws
                // IllegalArgumentException if the string, fallback included, is not the name of an
                // ApplicationStatus constant.
                val status = arguments?.getString("applicationStatus") ?: "ERROR"
                StatusScreens.ApplicationStatusScreen(ApplicationStatus.valueOf(status), firstArg as (Any?) -> Any?, (screenState.value as ScreenState).content, composer, 0,
                    0)
                unit
            }
            else -> {
                // Kinds 7, 9, 10 and any kind not listed above reach the RowScope invoke.
                invoke(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
                unit
            }
        }
    }

    /**
     * RowScope content for kinds 7, 9 and 10 and every other unlisted kind; no branch uses the row
     * scope itself.
     */
    fun invoke(rowScope: RowScope, composer: Composer, i: Int) {
        val companion = androidx.compose.ui.Modifier
        when (kind) {
            7 -> {
                // Same skip rule with mask 0x51: 16 can skip while the composer is skipping, but
                // 80 stays 80 after masking and 17 stays 17, so both run the body.
                if ((i and 0x51) == 16) {
                    val impl = composer as androidx.compose.runtime.Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val modifier = companion.fillMaxWidth()
                val item = firstArg as MenuItem
                val layoutDirection = secondArg as androidx.compose.ui.unit.LayoutDirection
                // Kind 7 emits one full-width Box aligned TopStart around the title and the item
                // content.
                val measurePolicy: MeasurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                val impl = composer as androidx.compose.runtime.Composer
                val keyHash = impl.compoundKeyHash
                val localMap: androidx.compose.runtime.CompositionLocalMap = impl.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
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
                val setKeyHash: androidx.compose.ui.node.ComposeUiNode.(Int) -> Unit = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                val impl1 = composer as androidx.compose.runtime.Composer
                if (impl1.inserting || impl1.rememberedValue() != keyHash) {
                    ui.setCompositeKeyHash(keyHash, impl1, keyHash, setKeyHash)
                }
                ui.set(composer, materialized, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                // The title is capped at 64 dp wide and aligned to the start when it is narrower
                // than that.
                Text(item.title,
                    companion.widthIn(max =
                        64f.dp).wrapContentWidth(androidx.compose.ui.Alignment.Start), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 48, 0, 131068)
                // The layout direction from secondArg is passed with the item's content to
                // CompositionLocalProvider.
                CompositionLocalProvider(LocalLayoutDirection.provides(layoutDirection), rememberComposableLambda(-107185095, ComposeLambdaInternals(item, 22), composer), composer, 56)
                // Closes the Box after both children, so the title and the provided content are
                // its children.
                impl.endNode()
                return
            }
            // Kind 9 shows a login icon button only while firstArg, an AuthState, reports not
            // logged in; otherwise the branch emits nothing.
            9 -> {
                if ((i and 0x51) == 16) {
                    val impl = composer as androidx.compose.runtime.Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                if (!(firstArg as AuthState).isLoggedIn()) {
                    val impl = composer as androidx.compose.runtime.Composer
                    impl.startReplaceGroup(1821664615)
                    val onLogin = secondArg as Function0<*>
                    val changed = impl.changed(onLogin)
                    val cached = impl.rememberedValue()
                    // The cached slot is reused only when onLogin is unchanged and the slot is
                    // filled; otherwise l3.g_2.u is called with onLogin.
                    val onClick = (if (changed || cached === androidx.compose.runtime.Composer.Empty) l3.g_2.u(onLogin, 17, impl) else cached) as Function0<*>
                    impl.endReplaceGroup()
                    // The test tag modular_screen_login_icon_button lets UI tests find this
                    // button.
                    IconButton(onClick, companion.testTag("modular_screen_login_icon_button"), false, null,
                        LoginComposables.loginIcon, impl, 24576, 12)
                }
                return
            }
            // Kind 10: firstArg is the State read through ModularScreen.uiState, and secondArg is
            // the ScreenController given to the click handler.
            10 -> {
                if ((i and 0x51) == 16) {
                    val impl = composer as androidx.compose.runtime.Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The action button is emitted only when isButtonHidden is false, with 16 dp
                // padding at start and end.
                if (!ModularScreen.uiState(firstArg as State<*>).isButtonHidden) {
                    val onClick = ModularLambda(secondArg as ScreenController, 1)
                    val horizontalPadding = 16f
                    androidx.compose.material3.IconButton(onClick, companion.padding(start = horizontalPadding.dp, end = horizontalPadding.dp), false, null, null,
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
                // Remaining kinds draw a 24 dp IconButton driven by the callback in firstArg,
                // followed by the LocalDate from secondArg as text.
                val modifier = companion.size(24f.dp)
                IconButton(firstArg as Function0<*>, modifier, false, null, DateComposables.iconContent, composer, 24624, 12)
                // The date is formatted with DateFormats.dateFormatter, and format throws
                // DateTimeException if that pattern needs fields a LocalDate lacks.
                val text = (secondArg as LocalDate).format(DateFormats.dateFormatter)
                Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    0, 0, 131070)
                return
            }
        }
    }
}
