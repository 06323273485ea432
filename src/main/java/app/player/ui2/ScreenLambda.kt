@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.player.ui2

import androidx.compose.ui.materialize
import android.content.res.Configuration
import app1001.common.domain.model.Channel
import app1001.common.domain.model.cms.LocaleData
import callbacks.CallbackLambda
import callbacks.ValueCallbackLambda
import app.compose.preview.ChannelLogoContent
import com.google.accompanist.pager.PagerState
import app.ui.compose.MultiLambda
import app.ui.compose.ProfileUtils
import components.IconButtonLambda
import dimens.ChannelTabDimens
import androidx.compose.ui.Modifier
import java.io.IOException
import kotlin.jvm.internal.Lambda
import language.LanguageUiState
import app.lambdas.e3_2
import search.SearchComposables
import app.search.pager.SearchScreenKt
import app.ui.category.SectionLambda
import app.episode.actions.SubscriptionLambda
import app.download.ui.DetailsLayoutKt
import tv.app1001.android.R
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.createTransitionAnimation
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Tab
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.LocalOwnersProvider
import okio.BufferedSource
import androidx.compose.runtime.Composer

import kotlin.reflect.KFunction

/**
 * One Function2 whose behaviour is picked by caseIndex. Indexes 0 to 4 and 5 run a composable body
 * through the Composer overload, and any other index parses one ZIP extra field. The four slots
 * hold captures for each case and are cast inside it, so a caseIndex that does not match its
 * captures fails with ClassCastException.
 */
class ScreenLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val caseIndex: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Composable cases take (Composer, changed flags) and the parser case takes (header id, data
     * size). Both paths return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0, 1, 2, 3, 4, 5 -> {
            invoke(p1 as Composer, (p2 as Number).toInt())
            Unit
        }

        else -> {
            // Extended timestamp extra field: a flags byte followed by the times it announces
            val id = (p1 as Number).toInt()
            // This is the size of the field's data in bytes, checked against what the flags
            // announce.
            val extraLength = (p2 as Number).toLong()
            // Only id 0x5455 is parsed. Any other id returns Unit without reading from first or
            // writing the three holders.
            if (id == 0x5455) {
                var requiredLength = 1L
                // A length below 1 cannot hold the flags byte, so the field is rejected before any
                // read.
                if (extraLength < 1L) throw IOException("bad zip: extended timestamp extra too short")
                val extra = first as BufferedSource
                val flags = extra.readByte().toInt() and 0xff
                // Flag bits other than 1, 2 and 4 are ignored.
                val hasModTime = (flags and 1) == 1
                val hasAccessTime = (flags and 2) == 2
                val hasCreationTime = (flags and 4) == 4
                // Assigning 5 here, rather than adding 4, gives the right total only because
                // requiredLength still holds 1 at this point.
                if (hasModTime) requiredLength = 5L
                if (hasAccessTime) requiredLength += 4L
                // The creation time is only added inside this check and is never stored in
                // requiredLength. With all three flags set the data must hold 1 + 4 + 4 + 4 = 13
                // bytes. With only the access flag it needs 1 + 4 = 5.
                if (extraLength < (if (hasCreationTime) requiredLength + 4L else requiredLength)) {
                    throw IOException("bad zip: extended timestamp extra too short")
                }
                // Times are stored in seconds and read in the fixed order modification, access,
                // creation, so each set flag consumes the next value. Widening to Long before
                // multiplying by 1000 avoids Int overflow: 2,000,000,000 s becomes
                // 2,000,000,000,000 ms.
                if (hasModTime) {
                    (second as kotlin.jvm.internal.Ref.ObjectRef<Long?>).element = extra.readIntLe().toLong() * 1000L
                }
                if (hasAccessTime) {
                    (third as kotlin.jvm.internal.Ref.ObjectRef<Long?>).element = extra.readIntLe().toLong() * 1000L
                }
                if (hasCreationTime) {
                    (fourth as kotlin.jvm.internal.Ref.ObjectRef<Long?>).element = extra.readIntLe().toLong() * 1000L
                }
            }
            Unit
        }
    }

    operator fun invoke(composer: Composer, changed: Int) {
        val horizontalAlignment: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
        val empty: Any = androidx.compose.runtime.Composer.Empty
        val companion: androidx.compose.ui.Modifier.Companion = androidx.compose.ui.Modifier
        when (caseIndex) {
            0 -> {
                if ((changed and 3) == 2) {
                    val skippingComposer = composer as androidx.compose.runtime.Composer
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                // Crossfade: animate the alpha of the shown state and draw it in a box
                val transition = first as Transition<Any?>
                val specLambda = TransitionSpecLambda(second as FiniteAnimationSpec<Float>, 1)
                val converter: TwoWayConverter<Float, *> = Float.VectorConverter
                val currentState = transition.currentState
                val composerImpl = composer as androidx.compose.runtime.Composer
                // Every startReplaceGroup key is closed by the matching endReplaceGroup right after it. Groups must stay
                // balanced or the slot table goes out of step.
                composerImpl.startReplaceGroup(-438678252)
                // This child is fully opaque only at the end of the transition whose state equals
                // third. The alpha animates between the value for the current state and the value
                // for the target state.
                val initialAlpha = if (currentState == third) 1.0f else 0.0f
                composerImpl.endReplaceGroup()
                val targetState = transition.targetState
                composerImpl.startReplaceGroup(-438678252)
                val targetAlpha = if (targetState == third) 1.0f else 0.0f
                composerImpl.endReplaceGroup()
                val alpha: State<Float> = transition.createTransitionAnimation(
                    initialAlpha, targetAlpha,
                    specLambda.invoke(transition.segment, composerImpl, 0) as FiniteAnimationSpec<Float>, converter, "FloatAnimation", composerImpl, 0
                )
                // The layer block is rebuilt only when the alpha state object changes or the slot
                // is still empty. Otherwise recompositions reuse the stored lambda.
                val alphaChanged = composerImpl.changed(alpha)
                var layerBlock = composerImpl.rememberedValue()
                if (alphaChanged || layerBlock === empty) {
                    layerBlock = AlphaLayerLambda(alpha, 0)
                    composerImpl.updateRememberedValue(layerBlock)
                }
                val modifier: Modifier = companion.graphicsLayer(layerBlock as androidx.compose.ui.graphics.GraphicsLayerScope.() -> Unit)
                val content = fourth as Function3<Any?, Any?, Any?, Any?>
                val measurePolicy: MeasurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap: androidx.compose.runtime.CompositionLocalMap = composerImpl.currentCompositionLocalMap
                val materializedModifier = composerImpl.materialize(modifier)
                val nodeConstructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                if (composerImpl.applier !is androidx.compose.runtime.Applier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                // While inserting, a new node is created. Otherwise the existing node is reused
                // and the setters below update it.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                ui.set(composerImpl, measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                ui.set(composerImpl, localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash: androidx.compose.ui.node.ComposeUiNode.(Int) -> Unit = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on insert or when it differs from the stored value,
                // which avoids a redundant write on every pass.
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    ui.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                ui.set(composerImpl, materializedModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                content.invoke(third, composerImpl, 0)
                // This closes the node opened by startReusableNode, and each node start needs exactly one
                // endNode.
                composerImpl.endNode()
            }

            1 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as androidx.compose.runtime.Composer
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                val navController = first as NavBackStackEntry
                androidx.compose.runtime.DisposableEffect(navController, MultiLambda(14, third as DialogNavigator, navController), composer)
                navController.LocalOwnersProvider(
                    second as SaveableStateHolder,
                    composableLambda(composer, -497631156, true, SubscriptionLambda(13, fourth as DialogNavigator.Destination, navController)), composer, 456
                )
            }

            2 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as androidx.compose.runtime.Composer
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                val fillMaxSize: Modifier = androidx.compose.ui.Modifier.fillMaxSize()
                val title = first as String
                val onBack = second as () -> Unit
                val text = third as String
                val languageCode = fourth as String
                val verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical = androidx.compose.foundation.layout.Arrangement.Top
                val columnPolicy: MeasurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
                val composerImpl = composer as androidx.compose.runtime.Composer
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap: androidx.compose.runtime.CompositionLocalMap = composerImpl.currentCompositionLocalMap
                val modifier = composer.materialize(fillMaxSize)
                val nodeConstructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                val validApplier = composerImpl.applier is androidx.compose.runtime.Applier
                if (!validApplier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy: androidx.compose.ui.node.ComposeUiNode.(MeasurePolicy) -> Unit = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
                ui.set(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap: androidx.compose.ui.node.ComposeUiNode.(androidx.compose.runtime.CompositionLocalMap) -> Unit = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
                ui.set(composer, localMap, setLocalMap)
                val setCompositeKeyHash: androidx.compose.ui.node.ComposeUiNode.(Int) -> Unit = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    ui.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                val setModifier: androidx.compose.ui.node.ComposeUiNode.(Modifier) -> Unit = androidx.compose.ui.node.ComposeUiNode.SetModifier
                ui.set(composer, modifier, setModifier)
                val navigationIcon: androidx.compose.runtime.internal.ComposableLambdaImpl = rememberComposableLambda(-2094946165, SectionLambda(onBack, 1), composer)
                DetailsLayoutKt.DetailsTopBar(
                    null, 0L, 0L, navigationIcon, title, null, null, 0.0f, 0L, composer, 3072, 487
                )
                val scrollModifier = fillMaxSize.verticalScroll(rememberScrollState(composer))
                val innerPolicy: MeasurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
                val innerKeyHash = composerImpl.compoundKeyHash
                val innerLocalMap: androidx.compose.runtime.CompositionLocalMap = composerImpl.currentCompositionLocalMap
                val innerModifier = composer.materialize(scrollModifier)
                if (!validApplier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                ui.set(composer, innerPolicy, setMeasurePolicy)
                ui.set(composer, innerLocalMap, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != innerKeyHash) {
                    ui.setCompositeKeyHash(innerKeyHash, composerImpl, innerKeyHash, setCompositeKeyHash)
                }
                ui.set(composer, innerModifier, setModifier)
                // Right-to-left marks keep brackets in place in mixed-direction text
                val markedText = text.replace("(", "&rlm;(").replace(")", "&rlm;)")
                // Only an exact "ar" gets the first alignment. Codes that carry a region or use
                // different case get the other one.
                val textAlign = if (languageCode == "ar") 1 else 4
                val padding = 16f
                sg.d_2.E(
                    markedText, companion.padding(padding.dp, 64f.dp, 19f.dp, padding.dp), 0L, 0L,
                    androidx.compose.ui.text.style.TextAlign(textAlign), 0, null, null, null, null, false, null, composer, 0, 0, 4076
                )
                // Two closes are needed here: the first for the inner scrolling column, the second
                // for the outer column.
                composerImpl.endNode()
                composerImpl.endNode()
            }

            3 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as androidx.compose.runtime.Composer
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                val fillMaxSize: Modifier = androidx.compose.ui.Modifier.fillMaxSize()
                val modifier = fillMaxSize.statusBarsPadding()
                val onBack = first as () -> Unit
                val onSave = second as (Any?) -> Unit
                val selectedCode = third as MutableState<*>
                val uiState = fourth as State<*>
                val verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical = androidx.compose.foundation.layout.Arrangement.Top
                val columnPolicy: MeasurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
                val composerImpl = composer as androidx.compose.runtime.Composer
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap: androidx.compose.runtime.CompositionLocalMap = composerImpl.currentCompositionLocalMap
                val materializedModifier = composer.materialize(modifier)
                val nodeConstructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                val validApplier = composerImpl.applier is androidx.compose.runtime.Applier
                if (!validApplier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy: androidx.compose.ui.node.ComposeUiNode.(MeasurePolicy) -> Unit = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
                ui.set(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap: androidx.compose.ui.node.ComposeUiNode.(androidx.compose.runtime.CompositionLocalMap) -> Unit = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
                ui.set(composer, localMap, setLocalMap)
                val setCompositeKeyHash: androidx.compose.ui.node.ComposeUiNode.(Int) -> Unit = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    ui.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                val setModifier: androidx.compose.ui.node.ComposeUiNode.(Modifier) -> Unit = androidx.compose.ui.node.ComposeUiNode.SetModifier
                ui.set(composer, materializedModifier, setModifier)
                DetailsLayoutKt.DetailsTopBar(
                    null, 0L, 0L, rememberComposableLambda(2125533403, SectionLambda(onBack, 4), composer),
                    stringResource(R.string.languageHeader, composer, 0), null, null, 0.0f, 0L, composer, 3072, 487
                )
                val scrollModifier = fillMaxSize.verticalScroll(rememberScrollState(composer))
                composerImpl.startReplaceGroup(881321676)
                val localConfiguration: ProvidableCompositionLocal<Configuration> = LocalConfiguration
                val screenWidthDp = (composerImpl.consume(localConfiguration) as Configuration).screenWidthDp
                // Wide screens get a side inset of about a third of the width
                val sideInset: Float
                // Only widths from 905 to 1439 dp get an inset, and it is 32% of the width
                // truncated by integer division: 1000 dp gives 1000 * 32 / 100 = 320. Narrower
                // screens and screens of 1440 dp and up get 0. Each branch opens a group with its
                // own key, so moving into a different band is composed as different content.
                if (screenWidthDp in 0 until 600) {
                    composerImpl.startReplaceGroup(-636900035)
                    composerImpl.endReplaceGroup()
                    sideInset = 0f
                } else if (screenWidthDp in 600 until 905) {
                    composerImpl.startReplaceGroup(-636899139)
                    composerImpl.endReplaceGroup()
                    sideInset = 0f
                } else if (screenWidthDp in 905 until 1240) {
                    composerImpl.startReplaceGroup(-636896355)
                    sideInset = ((composerImpl.consume(localConfiguration) as Configuration).screenWidthDp * 32 / 100).toFloat()
                    composerImpl.endReplaceGroup()
                } else if (screenWidthDp in 1240 until 1440) {
                    composerImpl.startReplaceGroup(-636893539)
                    sideInset = ((composerImpl.consume(localConfiguration) as Configuration).screenWidthDp * 32 / 100).toFloat()
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-636892867)
                    composerImpl.endReplaceGroup()
                    sideInset = 0f
                }
                composerImpl.endReplaceGroup()
                val spacing = 16f
                // The first padding value adds the fixed 16 to the inset, so a 1000 dp width gives
                // 320 + 16 = 336.
                val contentModifier = scrollModifier.padding(horizontal = (sideInset + spacing).dp, vertical = spacing.dp)
                val innerPolicy: MeasurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
                val innerKeyHash = composerImpl.compoundKeyHash
                val innerLocalMap: androidx.compose.runtime.CompositionLocalMap = composerImpl.currentCompositionLocalMap
                val innerModifier = composer.materialize(contentModifier)
                if (!validApplier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                ui.set(composer, innerPolicy, setMeasurePolicy)
                ui.set(composer, innerLocalMap, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != innerKeyHash) {
                    ui.setCompositeKeyHash(innerKeyHash, composerImpl, innerKeyHash, setCompositeKeyHash)
                }
                ui.set(composer, innerModifier, setModifier)
                composerImpl.startReplaceGroup(1818229957)
                // Each locale row gets its own remembered select callback inside a keyed group.
                // The group is closed before the row is emitted.
                for (locale in (uiState.value as LanguageUiState).locales as List<LocaleData>) {
                    val selected = (selectedCode.value as String) == locale.code
                    composerImpl.startReplaceGroup(-1001803194)
                    val stateChanged = composerImpl.changed(selectedCode)
                    var onSelect = composerImpl.rememberedValue()
                    // The callback is rebuilt only when the selectedCode state object itself
                    // differs from the one stored.
                    if (stateChanged || onSelect === empty) {
                        onSelect = j0.n_2(selectedCode, 8)
                        composerImpl.updateRememberedValue(onSelect)
                    }
                    val onLocaleSelected = onSelect as (Any?) -> Unit
                    composerImpl.endReplaceGroup()
                    ProfileUtils.localeOption(locale, selected, onLocaleSelected, composer, LocaleData.`$stable`)
                }
                composerImpl.endReplaceGroup()
                androidx.compose.foundation.layout.Spacer(with(ColumnScopeInstance) { companion.weight(1.0f) }, composer)
                val saveText = stringResource(R.string.saveAndRestart, composer, 0)
                val buttonModifier = companion.fillMaxWidth()
                // Save stays disabled while the chosen code equals the current locale's code, so
                // picking the active language leaves nothing to save.
                val enabled = (selectedCode.value as String) != (uiState.value as LanguageUiState).currentLocale.code
                val fontSize = 16.sp
                composerImpl.startReplaceGroup(1818258685)
                // This is a plain `or` rather than `||` so both change checks always run. Each
                // check records its argument in the composition, and skipping the second check
                // after the first reports a change would leave later comparisons out of step.
                val callbackChanged = composerImpl.changed(onSave) or composerImpl.changed(selectedCode)
                var onClick = composerImpl.rememberedValue()
                if (callbackChanged || onClick === empty) {
                    // The click handler is rebuilt only when either onSave or selectedCode
                    // changes, so both captures stay current.
                    onClick = CallbackLambda(10, onSave, selectedCode)
                    composerImpl.updateRememberedValue(onClick)
                }
                val onSaveClick = onClick as () -> Unit
                composerImpl.endReplaceGroup()
                sg.d_2.j(
                    saveText, buttonModifier, enabled, false, false, null, null, null, null, fontSize,
                    "language_selection_screen_save_and_restart", onSaveClick, composer, 805334064, 6, 480
                )
                // Two closes are needed here: the first for the padded scrolling column, the
                // second for the outer column.
                composerImpl.endNode()
                composerImpl.endNode()
            }

            4 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as androidx.compose.runtime.Composer
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                val channels = first as List<*>
                val pagerState = second as PagerState
                val onTabSelected = third as () -> Unit
                val scope = fourth as kotlinx.coroutines.CoroutineScope
                // One tab is emitted per channel. Items are cast to Channel one by one, so a list
                // entry of any other type throws.
                channels.forEachIndexed { index, item ->
                    val channel = item as Channel
                    val modifier = companion.fillMaxHeight()
                    val tabWidth = ChannelTabDimens.width
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    composerImpl.startReplaceGroup(2127061230)
                    val screenWidthDp = (composerImpl.consume(LocalConfiguration) as Configuration).screenWidthDp
                    // The bands match the language screen. Tabs are 180 high only for widths from
                    // 905 to 1439 dp, and 80 for every other width, including 1440 and up.
                    val tabHeight = if (screenWidthDp in 0 until 600 || screenWidthDp in 600 until 905 ||
                        screenWidthDp !in 905 until 1240 && screenWidthDp !in 1240 until 1440
                    ) 80f else 180f
                    composerImpl.endReplaceGroup()
                    val sizedModifier = modifier.width(tabHeight.dp)
                    val backgroundModifier: Modifier
                    // The accent background and the selected flag both compare index with
                    // currentPage. Only the tab whose index equals the current page is
                    // highlighted, and none is if the page index is outside the list.
                    if (index == pagerState.currentPage) {
                        composerImpl.startReplaceGroup(1685882742)
                        backgroundModifier = companion.background(ProfileUtils.colors(composerImpl).accent())
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(1686071346)
                        backgroundModifier = companion.background(ProfileUtils.colors(composerImpl).surface())
                        composerImpl.endReplaceGroup()
                    }
                    val tabModifier = sizedModifier.then(backgroundModifier)
                    val selected = index == pagerState.currentPage
                    val transparent = Color.Transparent
                    Tab(
                        selected, e3_2(index, pagerState, onTabSelected, scope), tabModifier, false, null,
                        rememberComposableLambda(1092514612, ChannelLogoContent(channel), composer), null, transparent, transparent,
                        composer, 113442816, 88
                    )
                }
            }

            else -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as androidx.compose.runtime.Composer
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                val modifier = companion.fillMaxWidth()
                val horizontalPadding = 8f
                val paddedModifier = modifier.padding(horizontal = horizontalPadding.dp)
                val onQueryChange = first as KFunction
                val focusRequester = second as FocusRequester
                val onBack = third as () -> Unit
                val searchState = fourth as State<*>
                val columnPolicy: MeasurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, horizontalAlignment, composer, 0)
                val composerImpl = composer as androidx.compose.runtime.Composer
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap: androidx.compose.runtime.CompositionLocalMap = composerImpl.currentCompositionLocalMap
                val materializedModifier = composer.materialize(paddedModifier)
                val nodeConstructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                if (composerImpl.applier !is androidx.compose.runtime.Applier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                ui.set(composer, columnPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                ui.set(composer, localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash: androidx.compose.ui.node.ComposeUiNode.(Int) -> Unit = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    ui.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                ui.set(composer, materializedModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                DetailsLayoutKt.SearchTopBar(
                    null, ProfileUtils.colors(composer).surface(), 0L,
                    rememberComposableLambda(185575515, IconButtonLambda(onBack, 6), composer),
                    SearchComposables.title, SearchComposables.actions, 0.0f, composer, 224256, 69
                )
                val fieldModifier = companion.fillMaxWidth().padding(
                    horizontal = horizontalPadding.dp
                )
                // The query is read from searchState on every recomposition, so the field always
                // shows the latest state.
                val query: androidx.compose.ui.text.input.TextFieldValue = SearchScreenKt.uiState(searchState).query
                val placeholder = stringResource(R.string.search, composer, 0)
                composerImpl.startReplaceGroup(858570151)
                val callbackChanged = composerImpl.changed(onQueryChange)
                var onValueChange = composerImpl.rememberedValue()
                // The value-change callback is rebuilt only when onQueryChange changes, so the
                // same lambda instance is kept across recompositions.
                if (callbackChanged || onValueChange === empty) {
                    onValueChange = ValueCallbackLambda(onQueryChange, 20)
                    composerImpl.updateRememberedValue(onValueChange)
                }
                val onQueryValueChange = onValueChange as (Any?) -> Unit
                composerImpl.endReplaceGroup()
                kotlin.jvm.internal.k_2.g0(
                    query, onQueryValueChange, focusRequester, placeholder, fieldModifier, null, composer, 24960, 32
                )
                composerImpl.endNode()
            }
        }
    }
}
