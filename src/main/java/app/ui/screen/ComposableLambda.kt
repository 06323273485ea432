/*
 * Packs many different composable calls into one two-argument lambda class. Each instance holds a
 * branch id, three captured arguments p1 to p3 and two ints f1 and f2, and invoke casts the
 * arguments back to the types its branch expects and calls the target with the Composer it
 * receives. The constructors only differ in which parameter lands in which field; two of them fix
 * the id to 18 or 1. Most branches set bit 0 of f1, pass it through updateChangedFlags and hand f2
 * on unchanged, while branches 1, 2 and 18 use f2 as the flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.screen

import android.support.v4.media.session.g0_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.material.Text
import androidx.compose.ui.unit.LayoutDirection
import app.navigation.SerializationHelper
import app.player.SwitchLambda
import app.search.pager.SearchScreenKt
import app.subscription.SubscriptionDialogs
import app.subscription.SubscriptionOptions
import app.ui.compose.ProfileUtils
import app.ui.theme.MutableColorScheme
import app.ui.theme.ThemeDefaults
import app.ui.theme.TypographyState
import app1001.common.domain.model.Image
import app1001.common.domain.model.subscription.PackageType
import composehelpers.ComposeHelpers
import composesupport.ComposeSupport
import constrainblocks.ConstrainLambda
import constraint.ConstrainModifier
import constraint.ConstraintScope
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import material.PlaceholderListState
import material.PlaceholderState
import player.ConstrainBlocks
import player.PlayerState
import profile.ProfileViewModel
import search.SearchViewModel
import searchbar.SearchBarModel
import shared.SharedHelpersBridge
import app.subscription.SubscriptionViewState
import tv.app1001.android.R
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.window.DialogProperties
import window.PopupSettings

/**
 * Composable lambdas selected by [id]: most re-invoke a composable with its captured
 * arguments and updated changed flags, [id] 17 emits the language row.
 */
class ComposableLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * Chooses the branch in invoke; values 0 to 25 have their own branch and any other value falls
     * to the last one.
     */
    val id: Int
    /**
     * Usually the saved changed flags; in branches 1, 2 and 18 it is passed as an ordinary
     * argument instead.
     */
    val f1: Int
    /**
     * Its type depends on id; a wrong type for the branch fails at the cast in invoke with
     * ClassCastException.
     */
    val p1: Any?
    val p2: Any?
    val p3: Any?
    val f2: Int

    /**
     * Fixes id 18; the list, the two callbacks and f1 are exactly what branch 18 needs for
     * ChannelPickerDialog.
     */
    constructor(f1: Int, f2: Int, p1: List<*>, p2: Function0<Unit>, p3: Function1<Any, Unit>) : super(2) {
        this.id = 18
        this.f1 = f1
        this.p1 = p1
        this.p2 = p2
        this.p3 = p3
        this.f2 = f2
    }

    /**
     * Fixes id 1 for the lazy layout item branch, where f1 is an item argument and only f2 becomes
     * the flags.
     */
    constructor(p1: LazyLayoutItemProvider, p2: Any?, f1: Int, p3: Any?, f2: Int) : super(2) {
        this.id = 1
        this.p1 = p1
        this.p2 = p2
        this.f1 = f1
        this.p3 = p3
        this.f2 = f2
    }

    /**
     * Takes the Modifier first but stores it in p2, the field that branches 6 and 12 cast to
     * Modifier.
     */
    constructor(p2: Modifier, p1: Any?, p3: Any?, f1: Int, f2: Int, id: Int) : super(2) {
        this.id = id
        this.p2 = p2
        this.p1 = p1
        this.p3 = p3
        this.f1 = f1
        this.f2 = f2
    }

    /**
     * Parameter order follows branch 2's argument order: p1, f1, p2, p3.
     */
    constructor(p1: Any?, f1: Int, p2: Any?, p3: Any?, f2: Int, id: Int) : super(2) {
        this.id = id
        this.p1 = p1
        this.f1 = f1
        this.p2 = p2
        this.p3 = p3
        this.f2 = f2
    }

    /**
     * Takes the Modifier third yet stores it in p2, matching branches such as 11, 13 and 16 that
     * pass p3 before the Modifier.
     */
    constructor(p1: Any?, p3: Any?, p2: Modifier, f1: Int, f2: Int, id: Int) : super(2) {
        this.id = id
        this.p1 = p1
        this.p3 = p3
        this.p2 = p2
        this.f1 = f1
        this.f2 = f2
    }

    constructor(p1: Any?, p2: Any?, p3: Any?, f1: Int, f2: Int, id: Int) : super(2) {
        this.id = id
        this.p1 = p1
        this.p2 = p2
        this.p3 = p3
        this.f1 = f1
        this.f2 = f2
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: Composer, i: Int) {
        when (this.id) {
            // Setting bit 0 of f1 before updateChangedFlags yields the flags for the re-invoked
            // call; f2 is passed on as is.
            0 -> BackButtonScreens.backButtonScreen(this.p1 as BackButtonScope, this.p2 as Modifier, this.p3 as Function3<Any, Composer, Int, Unit>, composer, updateChangedFlags(f1 or 1), f2)
            1 -> androidx.compose.foundation.lazy.layout.SkippableItem(this.p1 as LazyLayoutItemProvider, this.p2, this.f1, this.p3, composer, updateChangedFlags(f2 or 1))
            2 -> androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem(this.p1, this.f1, this.p2 as LazyLayoutPinnedItemList, this.p3 as Function2<Composer, Int, Unit>, composer, updateChangedFlags(f2 or 1))
            3 -> SwitchLambda.ShowPlaceholderCard(this.p1 as PlaceholderState, this.p2 as Modifier, this.p3 as Function3<Any, Composer, Int, Unit>, composer, updateChangedFlags(f1 or 1), f2)
            4 -> SwitchLambda.ShowStatePlaceholder(this.p1 as PlaceholderListState, this.p2 as Modifier, this.p3 as Function3<Any, Composer, Int, Unit>, composer, updateChangedFlags(f1 or 1), f2)
            5 -> androidx.compose.ui.window.Dialog(this.p1 as Function0<Unit>, this.p2 as DialogProperties, this.p3 as Function2<Composer, Int, Unit>, composer, updateChangedFlags(f1 or 1), f2)
            // The Modifier comes from p2 and the content from p1, the reverse of the field order.
            6 -> androidx.compose.ui.layout.MultiMeasureLayout(this.p2 as Modifier, this.p1 as Function2<Composer, Int, Unit>, this.p3 as MeasurePolicy, composer, updateChangedFlags(f1 or 1), f2)
            7 -> androidx.compose.ui.layout.SubcomposeLayout(this.p1 as SubcomposeLayoutState, this.p2 as Modifier, this.p3 as Function2<Any, Any, Any>, composer, updateChangedFlags(f1 or 1), f2)
            8 -> androidx.compose.ui.viewinterop.AndroidView(this.p1 as Function1<Any, Any>, this.p2 as Modifier, this.p3 as Function1<Any, Unit>, composer, updateChangedFlags(f1 or 1), f2)
            9 -> ComposeHelpers.DismissDialog(this.p1 as Function0<Unit>, this.p2 as PopupSettings, this.p3 as Function2<Composer, Int, Unit>, composer, updateChangedFlags(f1 or 1), f2)
            10 -> SerializationHelper.DownloadsContent(this.p1 as String, this.p2 as Function2<Composer, Int, Unit>, this.p3 as Function0<Unit>, composer, updateChangedFlags(f1 or 1), f2)
            11 -> ProfileUtils.ShowTrailerCard(this.p1, this.p3 as Function0<Unit>, this.p2 as Modifier, composer, updateChangedFlags(f1 or 1), f2)
            12 -> ProfileUtils.DownloadActions(this.p2 as Modifier, this.p1 as Function0<Unit>, this.p3 as Function0<Unit>, composer, updateChangedFlags(f1 or 1), f2)
            13 -> ProfileUtils.showSearchBar(this.p1 as SearchBarModel, this.p3 as PlayerState, this.p2 as Modifier, composer, updateChangedFlags(f1 or 1), f2)
            14 -> ProfileUtils.PlayerOverlay(this.p1 as PlayerState, this.p2 as Modifier, this.p3 as Function0<Unit>, composer, updateChangedFlags(f1 or 1), f2)
            15 -> ProfileUtils.ProfileViewModelContent(this.p1 as ProfileViewModel, this.p2 as Function0<Unit>, this.p3 as Function1<Any, Unit>, composer, updateChangedFlags(f1 or 1), f2)
            16 -> SharedHelpersBridge.showTitle(this.p1 as String, this.p3 as Function0<Unit>, this.p2 as Modifier, composer, updateChangedFlags(f1 or 1), f2)
            17 -> {
                // Skips only when bits 0, 1 and 3 of i are 0, 1 and 0 and the composer can skip: i
                // = 2 gives 2 and 11 = 2, 2 xor 2 = 0, so it may skip, while i = 3 gives 3 xor 2 =
                // 1 and composes.
                if ((i and 11) xor 2 == 0 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Constraint layout: a column with the "language" label and the current value, plus a direction-aware arrow.
                    val scope = this.p1 as ConstraintScope
                    // Clears the tasks and helper count left from the previous composition so the
                    // constraints are rebuilt from scratch each time.
                    scope.tasks.clear()
                    scope.helperCount = 0
                    composer.startReplaceGroup(213326493)
                    // References are created on first use and cached on the scope, so later
                    // compositions reuse the same object.
                    var references = scope.references
                    if (references == null) {
                        references = g0_2(scope)
                        scope.references = references
                    }
                    // Two fresh references are taken on every pass, one for the text column and
                    // one for the arrow.
                    val textRef = (references.b as ConstraintScope).newReference()
                    val iconRef = (references.b as ConstraintScope).newReference()
                    composer.startReplaceGroup(-1794227948)
                    // The text's constrain block captures iconRef; it is rebuilt only when iconRef
                    // changes or nothing has been remembered in this slot yet.
                    val iconChanged = composer.changed(iconRef)
                    var constrainBlock = composer.rememberedValue()
                    if (iconChanged || constrainBlock === Composer.Empty) {
                        constrainBlock = ConstrainLambda(iconRef, 29)
                        composer.updateRememberedValue(constrainBlock)
                    }
                    composer.endReplaceGroup()
                    val textModifier = ConstrainModifier(textRef, constrainBlock as Function1<Any, Unit>)
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = composer.materialize(textModifier)
                    val factory = ComposeUiNode.Constructor
                    // Emitting a node requires the composer's applier to be an Applier; otherwise
                    // invalidApplier is called before any node work.
                    if (composer.applier !is Applier<*>) {
                        androidx.compose.runtime.invalidApplier()
                    }
                    composer.startNode()
                    // A new node is created on first insertion; on recomposition the existing node
                    // in this slot is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ui.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    ui.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written on insertion or when the remembered value differs
                    // from the current hash, which avoids a write on every pass.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ui.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    ui.set(composer, modifier, ComposeUiNode.SetModifier)
                    // The mask 65534 sets bits 1 to 15 of the default mask, leaving bit 0, the
                    // label text, as a passed value.
                    Text(stringResource(R.string.language, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, ComposeSupport.typography(composer).bodyStyle, composer, 0, 0, 65534)
                    // The current value comes from p3, and f2 and 14 keeps only bits 1 to 3 of f2
                    // as this Text's changed flags.
                    Text(this.p3 as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            ComposeSupport.typography(composer).bodyStyle, composer, f2 and 14, 0, 65534)
                    // Closing the node here makes the arrow a sibling of the column rather than a
                    // child of it.
                    composer.endNode()
                    val arrowModifier = ConstrainModifier(iconRef, ConstrainBlocks.arrowIcon)
                    // Left-to-right layouts get arrow_right; any other direction gets arrow_left.
                    androidx.compose.foundation.Image(painterResource(if (composer.consume(LocalLayoutDirection) == LayoutDirection.Ltr) R.drawable.arrow_right
                            else R.drawable.arrow_left, composer, 0), null, arrowModifier, null, null, 0.0f, null, composer, 56, 120)
                    composer.endReplaceGroup()
                }
            }
            // f1 goes in as the first argument, and f2 with bit 0 set becomes the flags.
            18 -> ProfileUtils.ChannelPickerDialog(f1, this.p1 as List<*>, this.p2 as Function0<Unit>, this.p3 as Function1<Any, Unit>, composer, updateChangedFlags(f2 or 1))
            19 -> SearchScreenKt.SearchScreen(this.p1 as SearchViewModel, this.p2 as Function1<Any, Unit>, this.p3 as Function0<Unit>, composer, updateChangedFlags(f1 or 1), f2)
            20 -> ProfileUtils.Card(this.p1 as Function0<Unit>, this.p3 as SubscriptionViewState, this.p2 as Modifier, composer, updateChangedFlags(f1 or 1), f2)
            21 -> ProfileUtils.SubscriptionScreen(this.p1 as Function0<Unit>, this.p2 as Function0<Unit>, this.p3 as SubscriptionOptions, composer, updateChangedFlags(f1 or 1), f2)
            22 -> SubscriptionDialogs.DismissableDialog(this.p1 as PackageType, this.p3 as String, this.p2 as Modifier, composer, updateChangedFlags(f1 or 1), f2)
            23 -> ProfileUtils.NavigationTopBar(this.p1 as Function0<Unit>, this.p3 as LayoutDirection, this.p2 as Modifier, composer, updateChangedFlags(f1 or 1), f2)
            24 -> kotlin.jvm.internal.k_2.H(this.p2 as Modifier, this.p1 as Image, this.p3 as Function0<Unit>, composer, updateChangedFlags(f1 or 1), f2)
            25 -> kotlin.jvm.internal.k_2.M(this.p1 as String, this.p2 as String, this.p3 as Function0<Unit>, composer, updateChangedFlags(f1 or 1), f2)
            else -> ThemeDefaults.MeasurePolicyBridge(this.p1 as MutableColorScheme, this.p2 as TypographyState, this.p3 as Function2<Composer, Int, Unit>, composer, updateChangedFlags(f1 or 1), f2)
        }
    }
}
