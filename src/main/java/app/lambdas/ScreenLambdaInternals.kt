/*
 * Packs many Compose content lambdas into one class: each instance holds three untyped slots
 * (content, args, state) whose meaning depends on type, and invoke casts them for that kind. Kinds
 * 1, 3, 4, 5, 7 and 8 treat p1 as a navigation back stack entry and hand off to renderContent,
 * which reads the route arguments, remembers the navigation callbacks and calls the screen
 * composable. Kinds 0, 2 and 6 compose in place: a title row with icon, title and actions, a box
 * that layers two contents, and a date picker fed from a program list state. Most remembered
 * callbacks follow the same slot pattern: read rememberedValue, rebuild when a key changed or the
 * slot still holds Composer.Empty, then store the result. Every cast is unchecked, so a slot of
 * the wrong type for its kind fails with ClassCastException during composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas


import androidx.compose.ui.materialize
import actions.ViewModelActionLambda
import android.app.Activity
import android.os.BaseBundle
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.isp.GracePeriodStatus
import app1001.common.domain.model.subscription.Subscription
import app1001.common.domain.model.subscription.SubscriptionPaymentMethod
import billing.IspSubscriptionDetails
import billing.StoreSubscriptionDetails
import billing.SubscriptionUiState
import billing.SubscriptionViewModel
import app.browse.CategoryViewModel
import category.CategoryViewModelAssistedFactory
import app.browse.CategoryViewModelFactory
import di.ActivityComponentImpl
import di.FunctionReferenceLambda
import di.ViewModelStateLambda
import entrypoint.ViewModelFactoryEntryPoint
import dagger.hilt.EntryPoints
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.TitleIconModifier
import androidx.compose.material.TitleInsetWithoutIcon
import app.ui.compose.FullScreenLoader
import androidx.lifecycle.viewmodel.compose.viewModel
import app.tracking.EventBus
import app.tracking.TrackScreen
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import payment.PaymentMethodLambda
import phone.FlagsNavigationLambda
import phone.PhoneNumberDestination
import phone.PhoneNumberNavigationLambda
import phone.PhoneVerificationDestination
import app.programlist.ProgramListViewState
import routes.CategoryDestination
import androidx.compose.runtime.Composer
import kotlin.reflect.KFunction
import androidx.compose.runtime.Applier
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode

// Composable content for several screens and layouts; [type] selects which one runs. Kinds 0-8, which nothing in
// the tree creates; every other kind, the subscription details, is ScreenLambda.
class ScreenLambdaInternals(
    val content: Any?,
    val type: Int,
    val args: Any?,
    val state: Any?
) : kotlin.jvm.internal.Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds kind 2, the box content: the Function2 becomes content and is composed last, the
     * modifier becomes args, and the Function3 becomes state, which is composed first with
     * BoxScopeInstance.
     */
    constructor(modifier: Modifier, function: Function3<Any?, Any?, Any?, Any?>, function1: Function2<Any?, Any?, Any?>) :
        this(function1, 2, modifier, function)

    /**
     * first is stored as state and second as args, so the two kotlin.Function values swap places relative
     * to the parameter order.
     */
    constructor(function: Function2<Any?, Any?, Any?>, first: kotlin.Function<*>, second: kotlin.Function<*>, type: Int) :
        this(function, type, second, first)

    /**
     * Composes the destination for kinds 1, 3, 4, 5 and 7. Any other type, including 8 from
     * invoke, takes the else branch, which reads content as Function0, args as Function1 and state
     * as Function0. Missing route arguments fall back to an empty string or false, so a null
     * bundle still composes with those defaults.
     */
    fun renderContent(nav: androidx.navigation.NavBackStackEntry, composer: Composer) {
        // rememberedValue returns Composer.Empty for a slot that has never been written, so
        // comparing against it with === tells a first composition apart from a stored callback.
        val sentinel = Composer.Empty
        when (type) {
            1 -> {
                val categoryArguments = CategoryDestination.arguments
                val arguments: BaseBundle? = nav.arguments
                val title = arguments?.getString("categoryTitle") ?: ""
                // For kind 1, content is the CMS Page the category screen was opened from; it goes
                // into the factory together with the three route strings.
                val page = content as Page
                val categoryId = arguments?.getString("categoryId") ?: ""
                val categoryType = arguments?.getString("categoryType") ?: ""
                val composerImpl = composer as Composer
                // Group keys must stay constant, and both groups opened here are closed before
                // h2.a1_2.j runs; an unclosed group would misalign the caller's slot table.
                composerImpl.startReplaceGroup(1044870122)
                val context = composerImpl.consume(androidx.compose.ui.platform.LocalContext)
                // LocalContext must be the Activity itself for this cast to succeed; the entry
                // point is then read as ActivityComponentImpl to reach the category factory
                // provider.
                val component = EntryPoints.get(context as Activity, ViewModelFactoryEntryPoint::class.java) as ActivityComponentImpl
                val assistedFactory = component.categoryViewModelFactoryProvider.get() as CategoryViewModelAssistedFactory
                // A new factory is made on every composition, but viewModel only uses it when the
                // entry's store has no CategoryViewModel yet. Page, title and ids are therefore
                // fixed at first creation, and later values don't reach an existing instance.
                val viewModelFactory = CategoryViewModelFactory(assistedFactory, page, title, categoryId, categoryType)
                composerImpl.startReplaceableGroup(1729797275)
                val extras = nav.defaultViewModelCreationExtras
                // Passing nav as the owner scopes the view model to this back stack entry: it
                // outlives recomposition and is cleared when the entry is popped.
                val viewModel = viewModel(
                    CategoryViewModel::class, nav, null, viewModelFactory, extras, composerImpl
                ) as CategoryViewModel
                composerImpl.endReplaceGroup()
                composerImpl.endReplaceGroup()
                // For kind 1, args is read as a no-argument function and state as a one-argument
                // function; both go straight to h2.a1_2.j.
                h2.a1_2.j(viewModel, args as Function0<*>, state as Function1<*, *>, composer, 8)
                // Tracking is composed after the screen, under the route's title and the fixed
                // class "category".
                TrackScreen(title, "category", composer, 48)
            }
            3 -> {
                val phoneArguments = PhoneNumberDestination.arguments
                val arguments: BaseBundle? = nav.arguments
                // Kinds 3 and 4 read the same three keys; an absent bundle yields an empty number
                // and both flags false.
                val phoneNumber = arguments?.getString("phone_number") ?: ""
                val proceedToSubscription = arguments?.getBoolean("proceed_to_subscription") ?: false
                val backToContentDetails = arguments?.getBoolean("back_to_content_details") ?: false
                val composerImpl = composer as Composer
                composerImpl.startReplaceGroup(1177003317)
                val navigate = content as Function2<Any?, Any?, Any?>
                // The infix or evaluates every changed() call even when an earlier one is true,
                // which keeps the number of slots read the same on each composition; || would skip
                // later calls and shift the slot table.
                val continueChanged = composerImpl.changed(navigate) or composerImpl.changed(proceedToSubscription) or
                    composerImpl.changed(backToContentDetails)
                var continueAction = composerImpl.rememberedValue()
                // The callback is rebuilt only when navigate or a flag changed, or on first
                // composition; otherwise the stored instance is reused.
                if (continueChanged || continueAction === sentinel) {
                    // The last argument, 2, is passed with both flags; kind 4 builds the same
                    // class with 3 and 4.
                    continueAction = FlagsNavigationLambda(navigate, proceedToSubscription, backToContentDetails, 2)
                    composerImpl.updateRememberedValue(continueAction)
                }
                val onContinue = continueAction as Function0<*>
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(1177006796)
                // The same fields carry different function types per kind: here state is a
                // Function3, while kind 4 reads state as Function0 and args as Function2.
                val navigateWithNumber = state as Function3<Any?, Any?, Any?, Any?>
                // There are four keys here because the submit callback also captures phoneNumber,
                // so a new route number rebuilds it.
                val submitChanged = composerImpl.changed(navigateWithNumber) or composerImpl.changed(phoneNumber) or
                    composerImpl.changed(proceedToSubscription) or composerImpl.changed(backToContentDetails)
                var submitAction = composerImpl.rememberedValue()
                if (submitChanged || submitAction === sentinel) {
                    submitAction = PhoneNumberNavigationLambda(
                        navigateWithNumber, phoneNumber, proceedToSubscription, backToContentDetails
                    )
                    composerImpl.updateRememberedValue(submitAction)
                }
                val onSubmit = submitAction as Function0<*>
                composerImpl.endReplaceGroup()
                h2.a1_2.X(phoneNumber, onContinue, onSubmit, args as Function0<*>, null, composerImpl, 0, 16)
            }
            4 -> {
                val verificationArguments = PhoneVerificationDestination.arguments
                val arguments: BaseBundle? = nav.arguments
                val phoneNumber = arguments?.getString("phone_number") ?: ""
                val proceedToSubscription = arguments?.getBoolean("proceed_to_subscription") ?: false
                val backToContentDetails = arguments?.getBoolean("back_to_content_details") ?: false
                val composerImpl = composer as Composer
                composerImpl.startReplaceGroup(1177027424)
                val navigate = content as Function2<Any?, Any?, Any?>
                // This follows kind 3's pattern with 3 as the last argument; the later group for
                // navigateNext uses 4 and its own keys, so each callback is rebuilt only when its
                // own function or the flags change.
                val firstChanged = composerImpl.changed(navigate) or composerImpl.changed(proceedToSubscription) or
                    composerImpl.changed(backToContentDetails)
                var firstAction = composerImpl.rememberedValue()
                if (firstChanged || firstAction === sentinel) {
                    firstAction = FlagsNavigationLambda(navigate, proceedToSubscription, backToContentDetails, 3)
                    composerImpl.updateRememberedValue(firstAction)
                }
                val onFirst = firstAction as Function0<*>
                composerImpl.endReplaceGroup()
                // onBack takes no route values, so it is used directly and nothing is remembered
                // for it.
                val onBack = state as Function0<*>
                composerImpl.startReplaceGroup(1177031411)
                val navigateNext = args as Function2<Any?, Any?, Any?>
                val secondChanged = composerImpl.changed(navigateNext) or composerImpl.changed(proceedToSubscription) or
                    composerImpl.changed(backToContentDetails)
                var secondAction = composerImpl.rememberedValue()
                if (secondChanged || secondAction === sentinel) {
                    secondAction = FlagsNavigationLambda(navigateNext, proceedToSubscription, backToContentDetails, 4)
                    composerImpl.updateRememberedValue(secondAction)
                }
                val onSecond = secondAction as Function0<*>
                composerImpl.endReplaceGroup()
                h2.a1_2.V(phoneNumber, onFirst, onBack, onSecond, null, composerImpl, 0, 16)
            }
            5 -> {
                // Kind 5 passes the Page with two Function0 callbacks; kind 7 below does the same
                // with two Function1 callbacks.
                sg.d_2.V(content as Page, null, args as Function0<*>, state as Function0<*>, composer, Page.`$stable`, 2)
                // TrackScreen gets fixed names here, unlike kind 1, which uses the route title.
                TrackScreen("Profile", "profile", composer, 54)
            }
            7 -> {
                sg.d_2.X(content as Page, null, args as Function1<*, *>, state as Function1<*, *>, composer, Page.`$stable`, 2)
                TrackScreen("EPG", "epg", composer, 54)
            }
            else -> {
                // Kind 8 and any other type end here with three function slots and no route
                // arguments read.
                h2.a1_2.O(content as Function0<*>, args as Function1<*, *>, state as Function0<*>, null, composer, 0, 8)
            }
        }
    }

    /**
     * p1 is the receiver scope or back stack entry, p2 the Composer and p3 the changed bit mask as
     * a Number; each kind casts them itself, and every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val sentinel = Composer.Empty
        // Only kind 2's box uses this alignment.
        val alignment = Alignment.TopStart
        return when (type) {
            0 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                // When the caller left the two scope bits at 0, they are filled from
                // changed(rowScope): 4 if the scope changed, 2 if not. Example: p3 = 16 with an
                // unchanged scope gives 18, and 18 and 0x13 = 18, so the call may skip. With p3 =
                // 0 the flags become 2 or 4, and 2 and 0x13 = 2, so that call always composes.
                val flags = if ((changedFlags and 6) == 0) {
                    changedFlags or (if ((composer as Composer).changed(rowScope)) 4 else 2)
                } else {
                    changedFlags
                }
                // Returns early without rendering only when the flag test matches and impl.skipping is
                // true.
                if ((flags and 0x13) == 18) {
                    val impl = composer as Composer
                    // Returning before any node is opened keeps start and end calls balanced while
                    // the previous output of the group is kept.
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // This is the only nullable cast in the class; every other slot is cast as
                // non-null.
                val navigationIcon = content as Function2<Any?, Any?, Any?>?
                val centerVertically = Alignment.CenterVertically
                // A null icon takes the TitleInsetWithoutIcon branch instead of the icon box, and the
                // title and actions below render in both cases.
                if (navigationIcon == null) {
                    val impl = composer as Composer
                    // The two branches use different group keys, so switching between icon and no
                    // icon replaces the group instead of reusing the other branch's slots.
                    impl.startReplaceGroup(1108907693)
                    Spacer(TitleInsetWithoutIcon, impl)
                    impl.endReplaceGroup()
                } else {
                    val impl = composer as Composer
                    impl.startReplaceGroup(1108973289)
                    val iconModifier = TitleIconModifier
                    // The icon gets its own row node, vertically centred and sized by
                    // TitleIconModifier.
                    val policy = androidx.compose.foundation.layout.rowMeasurePolicy(Arrangement.Start, centerVertically, impl, 48)
                    val localMap = impl.compoundKeyHash
                    val ctx = impl.currentCompositionLocalMap
                    // materialize resolves composed modifiers against this composer before they
                    // are set on the node.
                    val mods = impl.materialize( iconModifier)
                    val set = ComposeUiNode.Constructor
                    // A composer whose a_2 is not a Applier ends here with a NullPointerException
                    // after androidx.compose.runtime.invalidApplier().
                    if (impl.applier !is Applier<*>) {
                        androidx.compose.runtime.invalidApplier()
                        throw NullPointerException()
                    }
                    // Node emission runs in a fixed order: open a reusable node, create it on
                    // insertion or reuse the existing one, pass the measure policy, composition
                    // locals, key hash and modifier to ui.set with ComposeUiNode's setters,
                    // compose the children, then close with endNode.
                    impl.startReusableNode()
                    if (impl.inserting) impl.createNode(set) else impl.useNode()
                    ui.set(impl, policy, ComposeUiNode.SetMeasurePolicy)
                    ui.set(impl, ctx, ComposeUiNode.SetResolvedCompositionLocals)
                    val setLevel = ComposeUiNode.SetCompositeKeyHash
                    // ui.setCompositeKeyHash runs only when O is set or the stored slot differs from localMap.
                    if (impl.inserting || impl.rememberedValue() != localMap) {
                        ui.setCompositeKeyHash(localMap, impl, localMap, setLevel)
                    }
                    ui.set(impl, mods, ComposeUiNode.SetModifier)
                    // The icon is composed with LocalContentAlpha at ContentAlpha.high, whatever
                    // alpha surrounds the bar.
                    androidx.compose.runtime.CompositionLocalProvider(LocalContentAlpha.provides(ContentAlpha.high), navigationIcon, impl, 8)
                    impl.endNode()
                    // endNode closes the icon row before endReplaceGroup; the group must end
                    // outside the node it contains.
                    impl.endReplaceGroup()
                }
                // weight(1f) comes from the enclosing RowScope, so the title takes all the width
                // left after the icon and actions; fillMaxHeight lets the title row's
                // CenterVertically policy centre it across the bar.
                val titleModifier = with(rowScope) { Modifier.fillMaxHeight().weight(1.0f) }
                val title = args as Function2<Any?, Any?, Any?>
                val policy = androidx.compose.foundation.layout.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                val impl = composer as Composer
                val localMap = impl.compoundKeyHash
                val ctx = impl.currentCompositionLocalMap
                val mods = composer.materialize( titleModifier)
                val set = ComposeUiNode.Constructor
                if (impl.applier !is Applier<*>) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) impl.createNode(set) else impl.useNode()
                ui.set(composer, policy, ComposeUiNode.SetMeasurePolicy)
                ui.set(composer, ctx, ComposeUiNode.SetResolvedCompositionLocals)
                val setLevel = ComposeUiNode.SetCompositeKeyHash
                val impl2 = composer as Composer
                if (impl2.inserting || impl2.rememberedValue() != localMap) {
                    ui.setCompositeKeyHash(localMap, impl2, localMap, setLevel)
                }
                ui.set(composer, mods, ComposeUiNode.SetModifier)
                // The title composable is wrapped in TextContentLambda with 4 and remembered under
                // a fixed key; text inside defaults to the h6 style.
                ProvideTextStyle(
                    MaterialTheme.typography.h6,
                    androidx.compose.runtime.internal.rememberComposableLambda(-1654084516, TextContentLambda(title, 4), composer),
                    composer,
                    48
                )
                // The title node closes before the actions are composed, so the actions are
                // siblings in the outer row rather than children of the title.
                impl.endNode()
                // The actions get ContentAlpha.medium; state is cast to the Function3 handed to
                // ActionRowLambda with 0.
                androidx.compose.runtime.CompositionLocalProvider(
                    LocalContentAlpha.provides(ContentAlpha.medium),
                    androidx.compose.runtime.internal.rememberComposableLambda(2129753671, ActionRowLambda(state as Function3<Any?, Any?, Any?, Any?>, 0), composer),
                    composer,
                    56
                )
                Unit
            }
            1 -> {
                // Navigation kinds cast p1 to the back stack entry and cast p3 to Number without
                // using its value; renderContent opens its own groups.
                val nav = p1 as androidx.navigation.NavBackStackEntry
                val composer = p2 as Composer
                (p3 as Number).toInt()
                renderContent(nav, composer)
                Unit
            }
            2 -> {
                val x = p1 as LazyItemScope
                val c = p2 as Composer
                val d = (p3 as Number).toInt()
                // As in type 0, the early return needs both the flag test and impl.skipping.
                if ((d and 0x51) == 16) {
                    // 0x51 keeps bits 1, 16 and 64, and skipping is tried only when 16 is the sole
                    // one of them set. Example: d = 16 gives 16 and may skip; d = 17 gives 17 and
                    // d = 80 gives 80, so both compose.
                    val impl = c as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val mod = args as Modifier
                val action = state as Function3<Any?, Any?, Any?, Any?>
                val inner = content as Function2<Any?, Any?, Any?>
                // TopStart with propagateMinConstraints false places the children at the top-left,
                // and each keeps its own minimum size.
                val policy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, false)
                val impl = c as Composer
                val localMap = impl.compoundKeyHash
                val ctx = impl.currentCompositionLocalMap
                val mods = c.materialize( mod)
                val set = ComposeUiNode.Constructor
                if (impl.applier !is Applier<*>) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) impl.createNode(set) else impl.useNode()
                ui.set(c, policy, ComposeUiNode.SetMeasurePolicy)
                ui.set(c, ctx, ComposeUiNode.SetResolvedCompositionLocals)
                val setLevel = ComposeUiNode.SetCompositeKeyHash
                val impl2 = c as Composer
                if (impl2.inserting || impl2.rememberedValue() != localMap) {
                    ui.setCompositeKeyHash(localMap, impl2, localMap, setLevel)
                }
                ui.set(c, mods, ComposeUiNode.SetModifier)
                // In a box, later children draw above earlier ones, so the Function3 layer
                // composed with BoxScopeInstance lies under the Function2 content.
                action.invoke(BoxScopeInstance, c, 6)
                inner.invoke(c, 0)
                impl.endNode()
                Unit
            }
            3 -> {
                val nav = p1 as androidx.navigation.NavBackStackEntry
                val composer = p2 as Composer
                (p3 as Number).toInt()
                renderContent(nav, composer)
                Unit
            }
            4 -> {
                val nav = p1 as androidx.navigation.NavBackStackEntry
                val composer = p2 as Composer
                (p3 as Number).toInt()
                renderContent(nav, composer)
                Unit
            }
            5 -> {
                val nav = p1 as androidx.navigation.NavBackStackEntry
                val composer = p2 as Composer
                (p3 as Number).toInt()
                renderContent(nav, composer)
                Unit
            }
            6 -> {
                val scope = p1 as AnimatedVisibilityScope
                val c = p2 as Composer
                val d = (p3 as Number).toInt()
                // args must be a State holding a ProgramListViewState; all three dates are read
                // through value during this one composition.
                val derived = args as State<*>
                val selectedDate = (derived.value as ProgramListViewState).scrollingDate
                // Start and end are cut to dates with toLocalDate, which drops the time of day;
                // the scrolling date is passed as stored.
                val endDate = (derived.value as ProgramListViewState).endDateTime.toLocalDate()
                val startDate = (derived.value as ProgramListViewState).startDateTime.toLocalDate()
                val impl = c as Composer
                impl.startReplaceGroup(-1769205255)
                val loadPrograms = content as KFunction<*>
                // The Function1 wrapper is keyed on the function reference alone, so a new
                // loadPrograms rebuilds it with 19.
                val changed = impl.changed(loadPrograms)
                var handler = impl.rememberedValue()
                if (changed || handler === sentinel) {
                    handler = FunctionReferenceLambda(loadPrograms, 19)
                    impl.updateRememberedValue(handler)
                }
                val onDateSelected = handler as Function1<*, *>
                impl.endReplaceGroup()
                impl.startReplaceGroup(-1769199957)
                val dialogState = state as MutableState<*>
                // No changed() key guards this slot: once it holds a value, that value is returned
                // as it is, whatever dialogState later holds.
                val remembered = impl.rememberedValue()
                val dismiss = (if (remembered === sentinel) l3.g_2.m(dialogState, 21, impl) else remembered) as Function0<*>
                impl.endReplaceGroup()
                h2.a1_2.m(selectedDate, endDate, startDate, onDateSelected, dismiss, impl, 25160)
                Unit
            }
            7 -> {
                val nav = p1 as androidx.navigation.NavBackStackEntry
                val composer = p2 as Composer
                (p3 as Number).toInt()
                renderContent(nav, composer)
                Unit
            }
            8 -> {
                val nav = p1 as androidx.navigation.NavBackStackEntry
                val composer = p2 as Composer
                (p3 as Number).toInt()
                renderContent(nav, composer)
                Unit
            }
            else -> Unit
        }
    }
}
