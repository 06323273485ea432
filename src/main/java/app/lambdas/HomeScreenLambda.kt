/*
 * Holds five captured values plus an index and, when invoked as a three-argument composable body,
 * picks the UI to emit by that index. Index 0 emits a swipe-to-dismiss box and index 1 a bottom
 * navigation row. Indices 2 and 5 are navigation destinations handled by destinationContent,
 * indices 3 and 4 are scaffold content handled by scaffoldContent, and any other index emits a
 * full-size overlay Surface. The runtime type of each field depends on the index and is recovered
 * by casts, so a value stored in the wrong field fails with ClassCastException on invocation.
 * Callbacks built from the fields are remembered in the composer's slots and rebuilt only when
 * their key changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas

import androidx.compose.material.Surface
import androidx.compose.material.AlertDialog
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.internal.rememberComposableLambda
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.BaseBundle

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.materialize
import androidx.compose.ui.composed
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.ContentAlpha
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.ResistanceConfig
import androidx.compose.material.SwipeableDefaults
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.subscription.IspSubscriptionState
import app1001.common.domain.model.subscription.PackageType

import actions.BrowseActionLambda
import browse.AssetHandled
import browse.BrowseUiState
import browseui.BrowseComposables
import browseui.BrowseScreenKt
import cards.CardSlots
import categoryscreen.CategoryScreenKt
import categoryui.CategoryViewModel
import categoryui.CategoryViewModelProviderFactory
import clicks.MenuClickLambda
import common.CommonSlots
import common.PromptDismissLambda
import containers.ContainerListKt
import di.ActivityComponentImpl
import di.CategoryViewModelFactory
import di.FilterSelectionLambda
import di.NavigationLambda
import entrypoints.CategoryEntryPoint
import events.ViewModelEventLambda
import graphics.ColorValue
import home.HomeItemLambda
import home.HomeNavigator
import menu.MenuItem
import navigation.BackNavigationLambda
import navigation.ItemSelectionLambda
import navigation.NavigationLabelLambda
import navigation.OverlayContentLambda
import overlay.OverlayState
import packagedata.PackagesUiState
import packagedata.PackagesViewModel
import packages.PackagesScreenKt
import selection.SelectionLambda
import slots.SlotLambda
import support.EntryPointSupport
import support.ScreenSupport
import support.StateSupport

import kotlin.jvm.internal.Lambda
import kotlin.reflect.KFunction

import kotlinx.coroutines.flow.StateFlow

// Several composable bodies share this class; index selects which one runs.
class HomeScreenLambda : Lambda<Any?>, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the body run by invoke, scaffoldContent and destinationContent. Indices 2 and 5
     * share one helper, as do 3 and 4, and any value outside 0 to 5 falls to the overlay branch.
     */
    @JvmField val index: Int
    /**
     * The role depends on index. It is the dismiss directions Set for 0, the menu item List for 1,
     * a StateFlow collected as state for 2 and 5, the back callback for 3, the event function for
     * 4, and the OverlayState otherwise.
     */
    @JvmField val primary: Any?
    @JvmField val state: Any?
    @JvmField val secondary: Any?
    @JvmField val handler: Function<*>
    /**
     * For 0 this is the dismiss content, for 1 the Context, for 2 the non-live item handler, and
     * for 3 the PackagesViewModel. For 4 it is the prompt visibility MutableState, for 5 the
     * NavHostController, and for other indices a Function0 passed to the overlay.
     */
    @JvmField val tertiary: Any?

    constructor(
        categoryState: StateFlow<*>,
        page: Page,
        onBack: BackNavigationLambda,
        onItemClick: HomeItemLambda,
        onOtherItemClick: ItemSelectionLambda,
    ) : super(3) {
        // This constructor always yields the category destination. The page, the back callback and
        // the two item handlers land in the fields destinationContent reads for index 2.
        index = 2
        primary = categoryState
        state = page
        secondary = onBack
        handler = onItemClick
        tertiary = onOtherItemClick
    }

    /**
     * Nothing ties index to the argument types, so the caller must store values that match the
     * casts of the branch that index selects.
     */
    constructor(
        primary: Any?,
        handler: Function<*>,
        state: Any?,
        secondary: Function<*>,
        tertiary: Any?,
        index: Int,
    ) : super(3) {
        this.index = index
        this.primary = primary
        this.handler = handler
        this.state = state
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Assigns the same fields as the previous constructor, typed for callers that pass State
     * objects in state and secondary, which is how scaffoldContent reads them for indices 3 and 4.
     */
    constructor(
        handler: Function1<*, *>,
        primary: Function<*>,
        state: State<*>,
        secondary: State<*>,
        tertiary: Any?,
        index: Int,
    ) : super(3) {
        this.index = index
        this.handler = handler
        this.primary = primary
        this.state = state
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Scaffold body for indices 3 and 4. Index 3 shows the packages list or a placeholder. Any
     * other index shows the browse results or the filter panel, followed by either an alert prompt
     * or the hand-off of a selected asset.
     */
    @Suppress("UNCHECKED_CAST")
    fun scaffoldContent(padding: PaddingValues, composer: Composer, changed: Int) {
        // Composer.Empty marks a slot that has never been written, so each remember step below
        // builds its lambda on the first composition.
        val empty = Composer.Empty
        when (index) {
            3 -> {
                // Early skip test. With changed 16, a composer that is skipping jumps to the group
                // end. Any extra bit among 1 and 64 (for example 80) runs the body.
                if ((changed and 0x51) == 16) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val packagesState = state as State<PackagesUiState>
                // An empty packages collection falls to the placeholder branch. The two branches
                // open replace groups with different keys, so switching between them discards the
                // other branch's slots.
                if (!(PackagesScreenKt.uiState(packagesState).packages as Collection<*>).isEmpty()) {
                    val impl = composer as Composer
                    impl.startReplaceGroup(-1214156794)
                    val uiState = packagesState.value
                    val packages = packagesState.value.packages
                    val packageType = (secondary as State<*>).value as PackageType
                    // The selection wrapper is remembered and keyed through changed(onSelect): a
                    // handler that compares as changed rebuilds the SelectionLambda, otherwise the
                    // stored one is reused.
                    impl.startReplaceGroup(237940701)
                    val onSelect = handler as Function1<*, *>
                    val selectChanged = impl.changed(onSelect)
                    var selectionLambda = impl.rememberedValue()
                    if (selectChanged || selectionLambda === empty) {
                        selectionLambda = SelectionLambda(20, onSelect)
                        impl.updateRememberedValue(selectionLambda)
                    }
                    val onPackageSelected = selectionLambda as Function1<*, *>
                    impl.endReplaceGroup()
                    // Unlike the selection callback, this event lambda is allocated anew on each
                    // composition of this branch.
                    val onEvent = ViewModelEventLambda(tertiary as PackagesViewModel, 27)
                    val onBack = primary as Function0<*>
                    PackagesScreenKt.PackagesContent(
                        uiState,
                        packages,
                        onPackageSelected,
                        onEvent,
                        onBack,
                        packageType,
                        impl,
                        PackageType.`$stable` shl 15 or 0x48,
                    )
                    impl.endReplaceGroup()
                } else {
                    val impl = composer as Composer
                    impl.startReplaceGroup(-1213432324)
                    PackagesScreenKt.PackagesPlaceholder(0, impl, 0, 1)
                    impl.endReplaceGroup()
                }
                return
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val browseState = state as State<BrowseUiState>
                // BrowseScreenKt.uiState(browseState) decides between the results list and the
                // filter panel. Reading browseState.value in composition ties recomposition to
                // that state.
                if (BrowseScreenKt.uiState(browseState).showResults) {
                    val impl = composer as Composer
                    impl.startReplaceGroup(-2075992587)
                    // The containers come from the current page through
                    // StateSupport.rememberContainers, and the selected category's title is passed
                    // alongside fixed header, footer and placeholder slots.
                    ContainerListKt.ContainerList(
                        StateSupport.rememberContainers(browseState.value.page.getContainerList(), impl),
                        handler as Function1<*, *>,
                        CardSlots.Header,
                        null,
                        CardSlots.Footer,
                        browseState.value.selection.category.title,
                        CommonSlots.Placeholder,
                        impl,
                        1597832,
                        8,
                    )
                    impl.endReplaceGroup()
                } else {
                    val impl = composer as Composer
                    impl.startReplaceGroup(-2075628058)
                    val modifier = Modifier.fillMaxSize().padding(8.dp)
                    val title = browseState.value.selection.category.title
                    val categoryFilter = browseState.value.categoryFilter
                    val sortFilter = browseState.value.sortFilter
                    val typeFilter = browseState.value.typeFilter
                    val packageType = (secondary as State<*>).value as PackageType
                    // Three callbacks are each remembered in their own replace group, all keyed on
                    // the same onEvent reference, so a new primary rebuilds all three together.
                    impl.startReplaceGroup(-205485191)
                    val onEvent = primary as KFunction<*>
                    val eventChanged = impl.changed(onEvent)
                    var resetAction = impl.rememberedValue()
                    if (eventChanged || resetAction === empty) {
                        resetAction = BrowseActionLambda(onEvent, 7)
                        impl.updateRememberedValue(resetAction)
                    }
                    val onReset = resetAction as Function0<*>
                    // The run block closes the previous group and opens the next one before
                    // calling changed, so the check and the following rememberedValue read belong
                    // to the new group.
                    val firstChanged = impl.run { endReplaceGroup(); startReplaceGroup(-205489228); changed(onEvent) }
                    var firstSelection = impl.rememberedValue()
                    if (firstChanged || firstSelection === empty) {
                        // The two filter selections wrap the same onEvent and differ only by the
                        // int passed to FilterSelectionLambda (21 versus 22).
                        firstSelection = FilterSelectionLambda(onEvent, 21)
                        impl.updateRememberedValue(firstSelection)
                    }
                    val onFirstSelected = firstSelection as Function1<*, *>
                    val secondChanged = impl.run { endReplaceGroup(); startReplaceGroup(-205480965); changed(onEvent) }
                    var secondSelection = impl.rememberedValue()
                    if (secondChanged || secondSelection === empty) {
                        secondSelection = FilterSelectionLambda(onEvent, 22)
                        impl.updateRememberedValue(secondSelection)
                    }
                    val onSecondSelected = secondSelection as Function1<*, *>
                    impl.endReplaceGroup()
                    BrowseScreenKt.FilterPanel(
                        modifier,
                        title,
                        categoryFilter,
                        sortFilter,
                        typeFilter,
                        onReset,
                        onFirstSelected,
                        onSecondSelected,
                        packageType,
                        impl,
                        PackageType.`$stable` shl 24 or 0x9206,
                    )
                    impl.endReplaceGroup()
                }
                // The prompt needs both showPrompt in the UI state and the local promptVisible
                // flag. When showPrompt is true but the flag is false, nothing is shown, and the
                // selected-asset hand-off in the else branch is skipped too.
                if (browseState.value.showPrompt) {
                    val promptVisible = tertiary as MutableState<Boolean>
                    if (promptVisible.value) {
                        val modifier = Modifier.padding(16.dp)
                        val impl = composer as Composer
                        impl.startReplaceGroup(-205468930)
                        val onEvent = primary as KFunction<*>
                        val eventChanged = impl.changed(onEvent)
                        var dismissAction = impl.rememberedValue()
                        // The dismiss callback is keyed only on onEvent, so the
                        // PromptDismissLambda keeps the promptVisible instance it captured when it
                        // was built.
                        if (eventChanged || dismissAction === empty) {
                            dismissAction = PromptDismissLambda(onEvent, promptVisible, 2)
                            impl.updateRememberedValue(dismissAction)
                        }
                        val onDismiss = dismissAction as Function0<*>
                        impl.endReplaceGroup()
                        // The second argument, a remembered composable lambda under key 301127908,
                        // fills the confirm slot with onEvent and promptVisible. The title slot is
                        // BrowseComposables.PromptTitle, and no dismiss button or text is passed.
                        AlertDialog(
                            onDismiss,
                            rememberComposableLambda(301127908, SlotLambda(23, onEvent, promptVisible), impl),
                            modifier,
                            null,
                            BrowseComposables.PromptTitle,
                            null,
                            0L,
                            0L,
                            null,
                            impl,
                            25008,
                            488,
                        )
                    }
                } else {
                    // This runs on each composition pass while no prompt is requested. A selected
                    // asset is handed to handler, and AssetHandled is then sent for it.
                    val selectedAsset: Asset? = browseState.value.selectedAsset
                    // The hand-off repeats on every composition while selectedAsset stays
                    // non-null, so it stops only once the state no longer carries an asset.
                    if (selectedAsset != null) {
                        (handler as Function1<Any?, Any?>).invoke(selectedAsset)
                        ((primary as KFunction<*>) as Function1<Any?, Any?>).invoke(AssetHandled)
                    }
                }
                return
            }
        }
    }

    /**
     * Navigation destination body. Index 2 builds the category screen from the back-stack entry's
     * arguments, and every other index shows the subscription screen. Each branch ends by
     * reporting a screen name through StateSupport.TrackScreen.
     */
    @Suppress("UNCHECKED_CAST")
    fun destinationContent(entry: NavBackStackEntry, composer: Composer) {
        when (index) {
            2 -> {
                val bundle: BaseBundle? = entry.arguments
                // A missing arguments bundle means not live, and each text argument then falls
                // back to an empty string.
                val isLive = if (bundle != null) bundle.getBoolean("liveContent") else false
                val packageTypeState = collectAsState(primary as StateFlow<*>, composer)
                val page = state as Page
                // Underscores in the title become slashes, so "Movies_Series" is shown as
                // "Movies/Series". An absent key gives an empty title.
                val title = bundle?.getString("categoryTitle")?.replace("_", "/") ?: ""
                val query = Uri.decode(bundle?.getString("categoryQuery")) ?: ""
                val viewAllType: String = Uri.decode(bundle?.getString("viewAllType")) ?: ""
                val template = Uri.decode(bundle?.getString("containerTemplate")) ?: ""
                val impl = composer as Composer
                impl.startReplaceGroup(465683775)
                // LocalContext must hold an Activity here; any other Context fails the cast.
                val activity = impl.consume(LocalContext) as Activity
                // The assisted factory is reached by casting the entry point to
                // ActivityComponentImpl, so this path requires that concrete component.
                val assistedFactory = ((EntryPointSupport.get(CategoryEntryPoint::class.java, activity)
                        as CategoryEntryPoint) as ActivityComponentImpl).categoryViewModelFactory.get()
                        as CategoryViewModelFactory
                // A provider factory is created on every composition. viewModel consults it only
                // when the entry's store has no CategoryViewModel yet, so changed arguments do not
                // rebuild an existing model.
                val factory = CategoryViewModelProviderFactory(assistedFactory, page, title, query, viewAllType, template)
                impl.startReplaceableGroup(1729797275)
                // Passing the back-stack entry as owner, with its default creation extras, scopes
                // the view model to this destination.
                val extras: CreationExtras = entry.defaultViewModelCreationExtras
                val viewModel: ViewModel =
                    viewModel(CategoryViewModel::class, entry, null, factory, extras, impl)
                impl.endReplaceGroup()
                val categoryViewModel = viewModel as CategoryViewModel
                // This closes the outer group opened before reading LocalContext; the inner group
                // was already closed just above.
                impl.endReplaceGroup()
                val onBack = secondary as Function0<*>
                val onItemClick: Function1<*, *>
                if (isLive) {
                    onItemClick = handler as Function1<*, *>
                } else {
                    // The viewAllType argument is decoded again here. The comparison is exact and
                    // case-sensitive, so any other value, including an empty one, routes to
                    // tertiary.
                    val type: String = Uri.decode(bundle?.getString("viewAllType")) ?: ""
                    // Continue-watching items share the live-content handler.
                    onItemClick = if (type == "CONTINUE_WATCHING") handler as Function1<*, *> else tertiary as Function1<*, *>
                }
                // The PackageType comes from the state collected from primary, so an emission on
                // that flow recomposes this destination.
                CategoryScreenKt.CategoryScreen(
                    isLive,
                    categoryViewModel,
                    onBack,
                    onItemClick,
                    packageTypeState.value as PackageType,
                    composer,
                    PackageType.`$stable` shl 12 or 0x40,
                )
                StateSupport.TrackScreen("Category", "category", composer, 54)
                return
            }
            else -> {
                // On this branch primary must emit IspSubscriptionState values. handler serves as
                // the back callback and is also wrapped together with navController in
                // NavigationLambda.
                val subscriptionState =
                    collectAsState(primary as StateFlow<*>, composer).value as IspSubscriptionState
                val navController = tertiary as NavHostController
                val onBack = handler as Function0<*>
                // state and secondary are read as Function0 callbacks here, whereas
                // scaffoldContent reads them as State objects.
                ScreenSupport.SubscriptionScreen(
                    NavigationLambda(13, navController, onBack),
                    onBack,
                    subscriptionState,
                    state as Function0<*>,
                    secondary as Function0<*>,
                    null,
                    composer,
                    IspSubscriptionState.`$stable` shl 6,
                    32,
                )
                StateSupport.TrackScreen("Subscription", "subscription", composer, 54)
                return
            }
        }
    }

    /**
     * Entry point for all indices. p1 is the slot receiver (box scope, row scope, back-stack
     * entry, padding values or animated visibility scope, depending on index), p2 is the Composer
     * and p3 the change flags. Every branch returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (index) {
            0 -> {
                // Swipe-to-dismiss: a background row behind the offset content row.
                val scope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When the low bits are unset, the box scope is compared: an unchanged scope adds
                // 2 and a changed one adds 4. For example, changed 16 becomes 18 and may skip,
                // while 20 masks to 16 and recomposes.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (!composer.changed(scope)) 2 else 4)
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // maxWidth is the full swipe distance. For 1080 px, the dismiss anchors sit at
                // 1080 and -1080 around the resting 0.
                val width = scope.constraints.maxWidth.toFloat()
                val impl = composer as Composer
                val isRtl = impl.consume(LocalLayoutDirection) == LayoutDirection.Rtl
                // The Default anchor at 0 is always present. A direction missing from primary
                // leaves out its anchor, so swiping that way has no dismissed target.
                val anchors: LinkedHashMap<Float, DismissValue> = linkedMapOf(0.0f to DismissValue.Default)
                val directions = primary as Set<*>
                if (directions.contains(DismissDirection.StartToEnd)) {
                    anchors[width] = DismissValue.DismissedToEnd
                }
                if (directions.contains(DismissDirection.EndToStart)) {
                    anchors[-width] = DismissValue.DismissedToStart
                }
                val thresholds = handler as Function1<*, *>
                val thresholdsChanged = impl.changed(thresholds)
                var thresholdsLambda = impl.rememberedValue()
                val empty = Composer.Empty
                // The thresholds wrapper is rebuilt only when handler compares as changed;
                // otherwise the stored DismissThresholdLambda is reused.
                if (thresholdsChanged || thresholdsLambda === empty) {
                    thresholdsLambda = DismissThresholdLambda(thresholds, 2)
                    impl.updateRememberedValue(thresholdsLambda)
                }
                val thresholdsFunction = thresholdsLambda as Function2<*, *, *>
                // An allowed direction gets resistance factor 10 at its end and a disallowed one
                // gets 20. For example, allowing only StartToEnd gives a min factor of 20 and a
                // max factor of 10.
                val minFactor = if (directions.contains(DismissDirection.EndToStart)) 10.0f else 20.0f
                val maxFactor = if (!directions.contains(DismissDirection.StartToEnd)) 20.0f else 10.0f
                val dismissState = state as DismissState
                // Swiping is enabled only while the state rests at Default, so an item already
                // dismissed cannot be swiped again.
                val enabled = dismissState.currentValue == DismissValue.Default
                val resistance = ResistanceConfig(width, minFactor, maxFactor)
                val velocityThreshold = SwipeableDefaults.VelocityThreshold
                val modifier = composed(
                    Modifier,
                    NoInspectorInfo,
                    SwipeableLambda(velocityThreshold, null, resistance, dismissState, anchors, thresholdsFunction, enabled, isRtl),
                )
                val background = secondary as Function3<Any?, Any?, Any?, Any?>
                val dismissContent = tertiary as Function3<Any?, Any?, Any?, Any?>

                // Three nested layout nodes follow: the outer box carrying the swipe modifier,
                // then a background row and an offset content row as its children. Each
                // startReusableNode is matched by one endNode, and the final two endNode calls
                // close the content row and then the box.
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val boxKeyHash = impl.compoundKeyHash
                val boxLocals = impl.currentCompositionLocalMap
                val boxModifier = impl.materialize(modifier)
                val constructor = ComposeUiNode.Constructor
                // The applier check is evaluated once, and its result is reused before each of the
                // three nodes.
                val hasApplier = impl.applier is Applier<*>
                if (!hasApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                ui.set(impl, boxPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                ui.set(impl, boxLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
                    ui.setCompositeKeyHash(boxKeyHash, impl, boxKeyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                ui.set(impl, boxModifier, setModifier)

                // matchParentSize makes the background row take the box's size without taking part
                // in measuring the box itself.
                val backgroundModifier = with(BoxScopeInstance) { Modifier.matchParentSize() }
                val start: Arrangement.Horizontal = Arrangement.Start
                val top: Alignment.Vertical = Alignment.Top
                val backgroundPolicy = rowMeasurePolicy(start, top, impl, 0)
                val backgroundKeyHash = impl.compoundKeyHash
                val backgroundLocals = impl.currentCompositionLocalMap
                val backgroundMaterialized = impl.materialize(backgroundModifier)
                if (!hasApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                ui.set(impl, backgroundPolicy, setMeasurePolicy)
                ui.set(impl, backgroundLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != backgroundKeyHash) {
                    ui.setCompositeKeyHash(backgroundKeyHash, impl, backgroundKeyHash, setKeyHash)
                }
                ui.set(impl, backgroundMaterialized, setModifier)
                val rowScope = RowScopeInstance
                // background and dismissContent are each invoked inside their own row node, so
                // whatever they emit becomes that row's children.
                background.invoke(rowScope, impl, 6)
                impl.endNode()

                // The offset lambda is remembered per dismissState. The lambda form of
                // Modifier.offset reads the offset at placement, so the swipe moves the content
                // row without recomposing it.
                val stateChanged = impl.changed(dismissState)
                var offsetLambda = impl.rememberedValue()
                if (stateChanged || offsetLambda === empty) {
                    offsetLambda = DismissOffsetLambda(dismissState, 1)
                    impl.updateRememberedValue(offsetLambda)
                }
                val contentModifier = Modifier.offset(offsetLambda as Density.() -> IntOffset)
                val contentPolicy = rowMeasurePolicy(start, top, impl, 0)
                val contentKeyHash = impl.compoundKeyHash
                val contentLocals = impl.currentCompositionLocalMap
                val contentMaterialized = impl.materialize(contentModifier)
                if (!hasApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                ui.set(impl, contentPolicy, setMeasurePolicy)
                ui.set(impl, contentLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != contentKeyHash) {
                    ui.setCompositeKeyHash(contentKeyHash, impl, contentKeyHash, setKeyHash)
                }
                ui.set(impl, contentMaterialized, setModifier)
                dismissContent.invoke(rowScope, impl, 6)
                impl.endNode()
                // This second endNode closes the outer box that was started before the background
                // row.
                impl.endNode()
                return Unit
            }
            1 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The skip mask 0x5b needs bits 2 and 16 set and bits 1, 8 and 64 clear. For
                // example, 16 with an unchanged scope gives 18 and may skip, while a changed scope
                // gives 20, which masks to 16 and recomposes.
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if (!composer.changed(rowScope)) 2 else 4)
                } else {
                    changed
                }
                if ((dirty and 0x5b) == 18) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val items = primary as List<*>
                val isSelected = handler as Function1<Any?, Any?>
                val navigator = state as HomeNavigator
                val onItemSelected = secondary as Function1<*, *>
                val context = tertiary as Context
                // One navigation item is emitted per MenuItem, in list order, and an empty list
                // emits nothing. The unselected color is the accent at ContentAlpha.medium.
                for (item in items as Iterable<MenuItem>) {
                    val selected = isSelected.invoke(item) as Boolean
                    val selectedColor = ScreenSupport.colors(composer).accent()
                    val unselectedColor = ScreenSupport.colors(composer).accent().copy(
                        alpha = ContentAlpha.medium,
                    )
                    // MenuClickLambda receives the navigator, the item and the whole list. The
                    // icon slot captures the context and the item, and the label slot captures the
                    // item, each remembered under a fixed key.
                    rowScope.BottomNavigationItem(
                        selected,
                        MenuClickLambda(navigator, item, items, onItemSelected, 8),
                        rememberComposableLambda(127083016, SlotLambda(17, context, item), composer),
                        null,
                        false,
                        rememberComposableLambda(-1170600181, NavigationLabelLambda(item), composer),
                        false,
                        null,
                        selectedColor,
                        unselectedColor,
                        composer,
                        dirty and 0xe or 0x180c00,
                        0,
                        216,
                    )
                }
                return Unit
            }
            2 -> {
                val entry = p1 as NavBackStackEntry
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // Indices 2 and 5 both go through destinationContent, which uses index to choose
                // between the category and subscription screens.
                destinationContent(entry, composer)
                return Unit
            }
            3 -> {
                // Indices 3 and 4 share scaffoldContent, which treats 3 as the packages screen and
                // any other index as the browse screen.
                scaffoldContent(p1 as PaddingValues, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            4 -> {
                scaffoldContent(p1 as PaddingValues, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            5 -> {
                val entry = p1 as NavBackStackEntry
                val composer = p2 as Composer
                (p3 as Number).toInt()
                destinationContent(entry, composer)
                return Unit
            }
            else -> {
                // Any other index draws the overlay: a full-size Surface in
                // ColorValue.OverlayBackground whose content lambda is built from all five fields.
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val background = ColorValue.OverlayBackground
                Surface(
                    Modifier.fillMaxSize(),
                    null,
                    background,
                    0L,
                    null,
                    0.0f,
                    rememberComposableLambda(
                        -975789083,
                        OverlayContentLambda(
                            primary as OverlayState,
                            handler as Function0<*>,
                            state as LayoutDirection,
                            secondary as Function0<*>,
                            tertiary as Function0<*>,
                            6,
                        ),
                        composer,
                    ),
                    composer,
                    1573254,
                    58,
                )
                return Unit
            }
        }
    }
}
