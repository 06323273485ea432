package app.navigation.graph

import android.content.Context
import android.content.Intent
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.cms.ApplicationStatus
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.cms.SpecialPagesEntries
import app1001.common.domain.model.subscription.IspSubscriptionState
import app1001.common.domain.model.subscription.PackageType
import casting.CastError
import caststate.CastState
import caststate.CastStatus
import com.google.accompanist.insets.ui.BottomNavigationKt
import com.google.accompanist.navigation.material.BottomSheetNavigatorKt
import dimens.Dimens
import app.ui.compose.a1_2
import helpers.NavigationHelper
import insets.InsetsLambda
import cast.CastDelegate
import navigationstate.MainNavigationState
import app.navigation2.TopLevelNavigationItem
import navmenu.NavMenuLambda
import network.ConnectionState
import recompose.BottomNavigationRecompose
import selection.RouteSelectedLambda
import shared.SharedLambda
import topbar.TopBarContent
import w0.Composer

/**
 * Item for the "more" route, built with the MORE page template.
 */
@JvmField
val moreMenuItem: TopLevelNavigationItem =
    TopLevelNavigationItem("more", "hamburger", Page(template = Page.Template.MORE), false, false, "more")

fun drawMenuButton(onClick: Function0<*>, composer: Composer, changed: Int) {
    val composerImpl = composer as w0.o_2
    composerImpl.Y(-1437229642)
    val dirty: Int
    // Bits 1–3 of `changed` describe onClick. When they are 0, its state is worked out here: 4 if
    // i(onClick) reports a change, 2 if not.
    if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.i(onClick)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // A value of 2 under mask 0xb means onClick is unchanged. Only then, and only if B() also
    // holds, is drawing skipped and Q() called instead.
    if ((dirty and 0xb) == 2 && composerImpl.B()) {
        composerImpl.Q()
    } else {
        // The same radius is used for both shape arguments passed below.
        val cornerRadius = 16f
        val shape = i0.g_2.a(cornerRadius)
        val color = a1_2.e1(composerImpl).d()
        o0.t3_2.b(onClick,
            androidx.compose.foundation.a.h(androidx.compose.foundation.layout.d_2.u(i1.k_2.b, null, 3),
                1.5f, a1_2.e1(composerImpl).c(), i0.g_2.a(cornerRadius)), null, shape, color, 0L, null,
            MainNavigationSingletons.moreIcon, composerImpl, (dirty and 0xe) or 0xc00000, 100)
    }
    val scope = composerImpl.u()
    if (scope != null) {
        // Stores a recompose block that receives the original `changed`, not `dirty`.
        scope.d = MenuButtonRecompose(changed, 0, onClick)
    }
}

/**
 * While navigationMenus is empty, only the initial event effect runs, and the function returns
 * early.
 */
fun MainNavigation(eventProcessor: Function1<*, *>, navHostFlag: Boolean, applicationStatus: ApplicationStatus,
        navHostOption: Boolean, navHostTime: Long, startingNavigationMenu: TopLevelNavigationItem,
        navigationMenus: List<*>, subNavigationRoutes: List<*>, castDelegate: CastDelegate, castState: CastState,
        userSubscriptionTypeFlow: ek.r1_2<*>, ispSubscriptionFlow: ek.r1_2<*>, intentState: w0.m3_2<*>,
        authStateFlow: ek.r1_2<*>, connectionState: ConnectionState, castError: CastError,
        updateCastError: Function1<*, *>, openPlayer: Function1<*, *>, onNewLanguageSet: Function1<*, *>,
        onRetryAppInit: Function0<*>, updateBookmark: Function2<*, *, *>, onLaunchCastExpandedView: Function1<*, *>,
        languageFlag: Boolean, playerFlag: Boolean, localeCode: String, specialPagesEntries: SpecialPagesEntries,
        safeModeActivationStateFlow: ek.r1_2<*>, startSubscriptionFlowEffect: ek.g_2<*>, effectKey: Boolean,
        composer: Composer, changed: Int, changed1: Int, changed2: Int) {
    val composerImpl = composer as w0.o_2
    composerImpl.Y(-518549445)
    kotlin.jvm.internal.k_2.j0(null, a1_2.e1(composerImpl).d(), a1_2.e1(composerImpl).d(), false, false, 0.0f, false,
        composerImpl, 0, 121)
    composerImpl.W(782658077)
    // Worked example for `changed and 0xe`. With 4, xor 6 gives 2, so the second test (changed and
    // 6 == 4) reports a change. With 0, xor 6 gives 6 > 4, so g(eventProcessor) decides. With 2,
    // both tests are false and the value counts as unchanged.
    val eventProcessorChanged =
        ((changed and 0xe) xor 6) > 4 && composerImpl.g(eventProcessor) || (changed and 6) == 4
    var initialEffect = composerImpl.L()
    val empty = ri.p_2.K
    if (eventProcessorChanged || initialEffect === empty) {
        initialEffect = InitialEventEffect(eventProcessor, null)
        composerImpl.g0(initialEffect)
    }
    val initialEffectBlock = initialEffect as Function2<*, *, *>
    composerImpl.s(false)
    a1_2.H(Unit, initialEffectBlock, composerImpl)
    // Until navigation menus are available only the initial event effect runs.
    if (navigationMenus.isEmpty()) {
        val scope = composerImpl.u()
        if (scope != null) {
            // The scope must be registered before the early return so a later call gets every
            // argument again. The final argument is 1 here and 0 at the end of the function.
            scope.d = MainNavigationRecompose(eventProcessor, navHostFlag, applicationStatus, navHostOption,
                navHostTime, startingNavigationMenu, navigationMenus, subNavigationRoutes, castDelegate, castState,
                userSubscriptionTypeFlow, ispSubscriptionFlow, intentState, authStateFlow, connectionState,
                castError, updateCastError, openPlayer, onNewLanguageSet, onRetryAppInit, updateBookmark,
                onLaunchCastExpandedView, languageFlag, playerFlag, localeCode, specialPagesEntries,
                safeModeActivationStateFlow, startSubscriptionFlowEffect, effectKey, changed, changed1, changed2, 1)
        }
        return
    }
    composerImpl.W(1403662832)
    val sheetState = o0.t5_2.d(composerImpl)
    val navigator = BottomSheetNavigatorKt.rememberBottomSheetNavigator(null, composerImpl, 0, 1)
    val navController = kotlin.jvm.internal.k_2.Q1(arrayOf<l5.x0_2<*>>(), composerImpl)
    val navigationHelper = NavigationHelper.instance
    composerImpl.l(AndroidCompositionLocals_androidKt.a)
    val localContext = AndroidCompositionLocals_androidKt.b
    val resources = (composerImpl.l(localContext) as Context).resources
    val rememberedScope = composerImpl.L()
    val coroutineScope = ((if (rememberedScope === empty) l3.g_2.v(a1_2.U0(composerImpl), composerImpl)
        else rememberedScope) as w0.a0_2).a_2
    composerImpl.W(-102431135)
    // A change in any of these six inputs builds a new MainNavigationState, which also rebuilds
    // the keyed effect below.
    val stateChanged = composerImpl.g(sheetState) or composerImpl.g(navigator) or composerImpl.g(navController) or
            composerImpl.g(navigationHelper) or composerImpl.g(resources) or composerImpl.g(coroutineScope)
    var rememberedState = composerImpl.L()
    if (stateChanged || rememberedState === empty) {
        rememberedState = MainNavigationState(sheetState, navigator, navController, navigationHelper, resources,
            coroutineScope)
        composerImpl.g0(rememberedState)
    }
    val navigationState = rememberedState as MainNavigationState
    composerImpl.s(false)
    // The second s(false) pairs with the W call made before the sheet state was built.
    composerImpl.s(false)
    val authState = kotlin.jvm.internal.k_2.I0(authStateFlow, composerImpl)
    val packageTypeState = kotlin.jvm.internal.k_2.I0(userSubscriptionTypeFlow, composerImpl)
    val safeModeState = kotlin.jvm.internal.k_2.I0(safeModeActivationStateFlow, composerImpl)
    val ispSubscriptionState = kotlin.jvm.internal.k_2.I0(ispSubscriptionFlow, composerImpl)
    val authValue = authState.value as AuthState?
    composerImpl.W(782674392)
    val authChanged = composerImpl.g(authValue)
    var rememberedAuth = composerImpl.L()
    if (authChanged || rememberedAuth === empty) {
        // Rebuilt only when the auth value changes.
        rememberedAuth = sg.d_2.y1(SharedLambda(authState, 8))
        composerImpl.g0(rememberedAuth)
    }
    val authDerivedState = rememberedAuth as w0.m3_2<*>
    composerImpl.s(false)
    val authValueForMenus = authState.value as AuthState?
    composerImpl.W(782677956)
    // Rebuilt when either the auth value or the menu list changes.
    val menusChanged = composerImpl.g(authValueForMenus) or composerImpl.g(navigationMenus)
    var rememberedMenus = composerImpl.L()
    if (menusChanged || rememberedMenus === empty) {
        rememberedMenus = sg.d_2.y1(NavMenuLambda(1, navigationMenus, authState))
        composerImpl.g0(rememberedMenus)
    }
    val availableMenusState = rememberedMenus as w0.m3_2<*>
    composerImpl.s(false)
    val effectKeyBoxed: Boolean = effectKey
    composerImpl.W(782691788)
    // Same test as for eventProcessor, applied to bits 25–27 of changed2 (0x6000000 is 6 << 24,
    // 67108864 is 4 << 24). A change in navigationState also rebuilds the effect.
    val effectKeyChanged = (((changed2 and 0xe000000) xor 0x6000000) > 67108864 && composerImpl.h(effectKey) ||
            (changed2 and 0x6000000) == 67108864) or composerImpl.g(navigationState)
    var keyedEffect = composerImpl.L()
    if (effectKeyChanged || keyedEffect === empty) {
        keyedEffect = KeyedNavigationEffect(effectKey, navigationState, null)
        composerImpl.g0(keyedEffect)
    }
    val keyedEffectBlock = keyedEffect as Function2<*, *, *>
    composerImpl.s(false)
    a1_2.H(effectKeyBoxed, keyedEffectBlock, composerImpl)
    // This block is created on every call rather than stored. Only the flow object passed as the
    // first argument keys it.
    a1_2.H(startSubscriptionFlowEffect, SubscriptionFlowEffect(startSubscriptionFlowEffect, navigationState, null),
        composerImpl)
    composerImpl.W(782718377)
    var rememberedCastStatus = composerImpl.L()
    // Has no change key: it is created once with CastStatus.initial and then kept for the life of
    // this call site.
    if (rememberedCastStatus === empty) {
        rememberedCastStatus = sg.d_2.e3(CastStatus.initial)
        composerImpl.g0(rememberedCastStatus)
    }
    val castStatusState = rememberedCastStatus as w0.i1_2<*>
    var rememberedDialog = a3.a.f(composerImpl, false, 782720731)
    if (rememberedDialog === empty) {
        // The cast dialog starts hidden.
        rememberedDialog = sg.d_2.e3(false)
        composerImpl.g0(rememberedDialog)
    }
    val castDialogVisibleState = rememberedDialog as w0.i1_2<*>
    composerImpl.s(false)
    val context = composerImpl.l(localContext) as Context
    val availableMenus = availableMenusState.value as List<*>?
    composerImpl.W(782726323)
    val availableMenusChanged = composerImpl.g(availableMenus)
    var rememberedItems = composerImpl.L()
    // Recomputed when the list of available menus changes.
    if (availableMenusChanged || rememberedItems === empty) {
        rememberedItems = sg.d_2.y1(MenuItemsCalculation(availableMenusState, startingNavigationMenu))
        composerImpl.g0(rememberedItems)
    }
    val menuItemsState = rememberedItems as w0.m3_2<*>
    composerImpl.s(false)
    val backStackEntryState = kotlin.jvm.internal.k_2.V0(navigationState.navController, composerImpl)
    val currentEntry = backStackEntryState.value as l5.l_2?
    // Falls back to the first menu item's route, or "noop" when there is none.
    val route: String = currentEntry?.b?.route
        ?: (yg.t_2.Q4(menuItemsState.value as List<*>) as TopLevelNavigationItem?)?.route
        ?: "noop"
    val entryForSelection = backStackEntryState.value as l5.l_2?
    composerImpl.W(782771094)
    val entryChanged = composerImpl.g(entryForSelection)
    var rememberedSelection = composerImpl.L()
    if (entryChanged || rememberedSelection === empty) {
        // Keyed only on the back stack entry. A change in menu items without a change of entry
        // keeps the old index.
        rememberedSelection = sg.d_2.z1(w0.e2_2.a, NavMenuLambda(menuItemsState, route, 2))
        composerImpl.g0(rememberedSelection)
    }
    val selectedIndexState = rememberedSelection as w0.m3_2<*>
    composerImpl.s(false)
    val modifierCompanion = i1.k_2.b
    lb.a.G(lb.a.k0(androidx.compose.foundation.layout.d_2.c, h2.r0_2.i, InsetsLambda(2)),
        navigationState.scaffoldState, null,
        e1.c_2.c(-1863624221,
            TopBarContent(connectionState, applicationStatus, castDelegate, onLaunchCastExpandedView,
                navigationState, eventProcessor, menuItemsState), composerImpl),
        MainNavigationSingletons.scaffoldSlot,
        e1.c_2.c(-1385891355,
            BottomBarContent(eventProcessor, authDerivedState, safeModeState, selectedIndexState,
                ispSubscriptionState, 0), composerImpl),
        1, false, null, null, 0.0f, 0L, 0L, 0L, 0L,
        e1.c_2.c(-1274196519,
            NavHostContent(navigationState, connectionState, navHostFlag, navHostOption, navHostTime, castError,
                updateCastError, eventProcessor, startingNavigationMenu, navigationMenus, subNavigationRoutes,
                castDelegate, openPlayer, playerFlag, userSubscriptionTypeFlow, ispSubscriptionFlow, languageFlag,
                onNewLanguageSet, onRetryAppInit, authStateFlow, localeCode, specialPagesEntries,
                safeModeActivationStateFlow, menuItemsState, packageTypeState, ispSubscriptionState, context,
                safeModeState), composerImpl), composerImpl,
        12807168, 196608, 32516)
    a1_2.z(intentState.value as Intent?, navigationState, composerImpl, 8)
    val mediaStatus = castState.mediaStatus
    // Restarts whenever the media status value changes.
    a1_2.H(mediaStatus.status, CastStatusEffect(castState, castStatusState, null), composerImpl)
    val sessionEffect = CastSessionEffect(castState, updateBookmark, null)
    val session = castState.session
    // Restarts whenever the cast session object changes.
    a1_2.H(session, sessionEffect, composerImpl)
    val playbackEffect = CastPlaybackEffect(castState, castStatusState, null)
    val playerState = castState.playerState
    // Keyed on player state, session and progress, so it restarts when any one of them changes.
    a1_2.F(playerState, session, mediaStatus.progress, playbackEffect, composerImpl)
    // Keyed on player state only; it updates the dialog visibility state.
    a1_2.H(playerState, CastDialogEffect(castState, castDialogVisibleState, null), composerImpl)
    val castDialogVisible = castDialogVisibleState.value as Boolean
    val modifier = androidx.compose.foundation.layout.a.q(androidx.compose.foundation.layout.a.v(modifierCompanion),
        Dimens.horizontalPadding, Dimens.verticalPadding)
    composerImpl.W(783634162)
    val rememberedDismiss = composerImpl.L()
    // Built once from the dialog state and reused afterwards.
    val onDismiss = (if (rememberedDismiss === empty) l3.g_2.m(castDialogVisibleState, 2, composerImpl)
        else rememberedDismiss) as Function0<*>
    composerImpl.s(false)
    a1_2.h(384, 0, composerImpl, modifier, onDismiss, castDialogVisible)
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = MainNavigationRecompose(eventProcessor, navHostFlag, applicationStatus, navHostOption,
            navHostTime, startingNavigationMenu, navigationMenus, subNavigationRoutes, castDelegate, castState,
            userSubscriptionTypeFlow, ispSubscriptionFlow, intentState, authStateFlow, connectionState, castError,
            updateCastError, openPlayer, onNewLanguageSet, onRetryAppInit, updateBookmark, onLaunchCastExpandedView,
            languageFlag, playerFlag, localeCode, specialPagesEntries, safeModeActivationStateFlow,
            startSubscriptionFlowEffect, effectKey, changed, changed1, changed2, 0)
    }
}

/**
 * Returns null when the state holds null. A value of another type throws ClassCastException.
 */
fun currentPackageType(state: w0.m3_2<*>): PackageType? {
    return state.value as PackageType?
}

/**
 * Returns null when the state holds null. A value of another type throws ClassCastException.
 */
fun currentIspSubscriptionState(state: w0.m3_2<*>): IspSubscriptionState? {
    return state.value as IspSubscriptionState?
}

/**
 * Draws the bottom bar for the items, with selection taken from the current back stack entry.
 */
fun drawBottomNavigation(mainNavigationState: MainNavigationState, bottomNavigationItems: List<*>,
        onNavigate: Function1<*, *>, composer: Composer, changed: Int) {
    val composerImpl = composer as w0.o_2
    composerImpl.Y(-1183840728)
    val context = composerImpl.l(AndroidCompositionLocals_androidKt.b) as Context
    val backStackEntryState = kotlin.jvm.internal.k_2.V0(mainNavigationState.navController, composerImpl)
    val currentBackStackEntry = backStackEntryState.value as l5.l_2?
    // Falls back to the first item's route, or "noop" when there is none.
    val currentDestination: String = currentBackStackEntry?.b?.route
        ?: (yg.t_2.Q4(bottomNavigationItems) as TopLevelNavigationItem?)?.route
        ?: "noop"
    val entryForSelection = backStackEntryState.value as l5.l_2?
    composerImpl.W(-305277163)
    val entryChanged = composerImpl.g(entryForSelection)
    var rememberedSelection = composerImpl.L()
    val empty = ri.p_2.K
    if (entryChanged || rememberedSelection === empty) {
        // Keyed only on the back stack entry, like the selection state in MainNavigation.
        rememberedSelection = sg.d_2.z1(w0.e2_2.a, NavMenuLambda(3, bottomNavigationItems, currentDestination))
        composerImpl.g0(rememberedSelection)
    }
    val selectedIndexState = rememberedSelection as w0.m3_2<*>
    composerImpl.s(false)
    composerImpl.W(-305259447)
    // Rebuilt when the resolved route changes, including a change to the fallback route or "noop".
    val destinationChanged = composerImpl.g(currentDestination)
    var rememberedSelected = composerImpl.L()
    if (destinationChanged || rememberedSelected === empty) {
        rememberedSelected = RouteSelectedLambda(currentDestination, 3)
        composerImpl.g0(rememberedSelected)
    }
    val isSelected = rememberedSelected as Function1<*, *>
    composerImpl.s(false)
    // The bar is only shown while the current route matches one of the items.
    if ((selectedIndexState.value as Number).toInt() != -1) {
        BottomNavigationKt.BottomNavigation__UMDTes(i1.k_2.b, null, a1_2.e1(composerImpl).d(),
            a1_2.e1(composerImpl).e(), 0.0f,
            e1.c_2.c(-931047780,
                o0.y6_2(bottomNavigationItems, isSelected, mainNavigationState, onNavigate, context, 1),
                composerImpl), composerImpl, 196614, 18)
    }
    val scope = composerImpl.u()
    if (scope != null) {
        // Passes the original `changed` so a later call gets the same arguments.
        scope.d = BottomNavigationRecompose(mainNavigationState, bottomNavigationItems, onNavigate, changed, 9)
    }
}
