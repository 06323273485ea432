/*
 * Builds the app's main Compose screen. MainNavigation sets the system bar colours and starts an
 * initial event effect, then stops until menus exist. Once they do, it creates a SetupNavigator
 * and collects the auth, package, safe-mode and ISP flows. From these it derives the available
 * menus, the menu items and the index selected by the current back stack route, and feeds them to
 * the Scaffold's top bar, bottom bar and NavHost content. After the scaffold it runs deep-link and
 * cast effects and shows the casting-started dialog. drawBottomNavigation repeats the
 * route-to-index lookup for a given item list and hides the bar when no item matches.
 */
package app.navigation.graph

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomNavigation
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.cast.CastError
import app.di.ActionLambda
import app.navigation.setup.NavigationHelper
import app.navigation.setup.SetupNavigator
import app.navigation2.TopLevelNavigationItem
import app.time2.NetworkType
import app.ui.compose.SystemBarsColors
import app.ui.compose.getAppColors
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.cms.ApplicationStatus
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.cms.SpecialPagesEntries
import app1001.common.domain.model.subscription.IspSubscriptionState
import app1001.common.domain.model.subscription.PackageType
import cast.CastController
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import player.CastUiState

@JvmField
val moreMenuItem: TopLevelNavigationItem =
    TopLevelNavigationItem("more", "hamburger", Page(template = Page.Template.MORE), false, false, "more", null, false)

@OptIn(ExperimentalMaterialApi::class)
/** The round "more" button of the top bar: the menu icon in a 16 dp rounded, 1.5 dp bordered surface. */
@Composable
fun drawMenuButton(onClick: () -> Unit) {
    val cornerRadius = 16f
    val shape = RoundedCornerShape(cornerRadius.dp)
    // The theme value is converted to ULong and wrapped as a packed Compose colour, not built from
    // separate channels.
    val color = Color(getAppColors().getBackground().toULong())
    // The border gets a RoundedCornerShape with the same 16 dp radius as the surface shape, so the
    // outline follows the clipped corners; the clickable Surface overload is what needs the
    // ExperimentalMaterialApi opt-in.
    Surface(
        onClick = onClick,
        modifier = Modifier.wrapContentSize()
            .border(1.5.dp, Color(getAppColors().getColorOnBackground().toULong()), RoundedCornerShape(cornerRadius.dp)),
        shape = shape,
        color = color,
        content = MainNavigationSingletons.moreIcon,
    )
}

/**
 * The main screen: top bar with the top menus, the main NavHost, the bottom bar, deep links and the
 * cast effects. While navigationMenus is empty, only the initial event effect runs, and the
 * function returns early.
 */
@Composable
fun MainNavigation(eventProcessor: Function1<*, *>, navHostFlag: Boolean, applicationStatus: ApplicationStatus,
        navHostOption: Boolean, navHostTime: Long, startingNavigationMenu: TopLevelNavigationItem,
        navigationMenus: List<*>, subNavigationRoutes: List<*>, castDelegate: CastController, castState: CastUiState,
        userSubscriptionTypeFlow: StateFlow<*>, ispSubscriptionFlow: StateFlow<*>, intentState: State<*>,
        authStateFlow: StateFlow<*>, connectionState: NetworkType, castError: CastError,
        updateCastError: Function1<*, *>, openPlayer: Function1<*, *>, onNewLanguageSet: Function1<*, *>,
        onRetryAppInit: Function0<*>, updateBookmark: Function2<*, *, *>, onLaunchCastExpandedView: Function1<*, *>,
        languageFlag: Boolean, playerFlag: Boolean, localeCode: String, specialPagesEntries: SpecialPagesEntries,
        safeModeActivationStateFlow: StateFlow<*>, startSubscriptionFlowEffect: Flow<*>, effectKey: Boolean) {
    val background = Color(getAppColors().getBackground().toULong())
    // The same background colour is used for both the status and navigation bars, and again as the
    // scaffold background.
    SystemBarsColors(rememberSystemUiController(), background, background)
    // Rebuilt only when eventProcessor changes.
    val initialEffect = remember(eventProcessor) { InitialEventEffect(eventProcessor, null) }
    // Keyed on Unit, so the effect starts once when this call enters composition; a rebuilt
    // initialEffect from a new eventProcessor is not relaunched.
    LaunchedEffect(Unit, initialEffect)
    // Until navigation menus are available only the initial event effect runs.
    if (navigationMenus.isEmpty()) {
        return
    }
    val sheetState = rememberScaffoldState()
    val navigator = rememberBottomSheetNavigator()
    val navController = rememberNavController()
    val navigationHelper = NavigationHelper.instance
    // The resources come from the current composition's Context, so a configuration change that
    // replaces them also rebuilds navigationState.
    val resources = (LocalContext.current as Context).resources
    val coroutineScope = rememberCoroutineScope()
    // A change in any of these six inputs builds a new navigation state, which also rebuilds the
    // keyed effect below.
    val navigationState = remember(sheetState, navigator, navController, navigationHelper, resources, coroutineScope) {
        SetupNavigator(sheetState, navigator, navController, navigationHelper, resources, coroutineScope)
    }
    // Each collectAsState subscribes for as long as this composition lives and recomposes readers
    // whenever its flow emits.
    val authState = authStateFlow.collectAsState()
    val packageTypeState = userSubscriptionTypeFlow.collectAsState()
    val safeModeState = safeModeActivationStateFlow.collectAsState()
    val ispSubscriptionState = ispSubscriptionFlow.collectAsState()
    val authValue = authState.value as AuthState?
    val authDerivedState = remember(authValue) { derivedStateOf(SharedLambda(authState, 8)) }
    val authValueForMenus = authState.value as AuthState?
    val availableMenusState = remember(authValueForMenus, navigationMenus) {
        derivedStateOf(ActionLambda(1, navigationMenus, authState) as () -> List<*>)
    }
    // A change of the key or of navigationState restarts the effect.
    val keyedEffect = remember(effectKey, navigationState) { KeyedNavigationEffect(effectKey, navigationState, null) }
    LaunchedEffect(effectKey, keyedEffect)
    // Keyed only on the flow object.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(startSubscriptionFlowEffect, CollectFlowSuspendLambda(startSubscriptionFlowEffect as Flow<Any?>, navigationState))
    // Created once with CastStatus.initial and then kept for the life of this call site.
    val castStatusState = remember { mutableStateOf(CastStatus.initial) }
    // The casting-started dialog starts hidden; CastDialogEffect and onDismiss both write to this
    // state.
    val castDialogVisibleState = remember { mutableStateOf(false) }
    val context = LocalContext.current as Context
    val availableMenus = availableMenusState.value
    // Keyed on the list value, so menu items are rebuilt only when the available menus actually
    // change. startingNavigationMenu is passed into the calculation.
    val menuItemsState = remember(availableMenus) { derivedStateOf(MenuItemsCalculation(availableMenusState, startingNavigationMenu)) }
    val backStackEntryState = navigationState.navController.currentBackStackEntryAsState()
    val currentEntry = backStackEntryState.value
    // Falls back to the first menu item's route, or "noop" when there is none.
    val route: String = currentEntry?.destination?.route
        ?: (menuItemsState.value.firstOrNull() as TopLevelNavigationItem?)?.route
        ?: "noop"
    // The structural equality policy means that a recomputation yielding the same index, such as 2
    // again after moving between two routes of one item, does not recompose readers.
    val selectedIndexState = remember(backStackEntryState.value) {
        derivedStateOf(structuralEqualityPolicy(), ActionLambda(menuItemsState, route, 2) as () -> Int)
    }
    // The window insets padding keeps the whole scaffold clear of the status and navigation bars.
    Scaffold(
        modifier = Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.systemBars),
        scaffoldState = navigationState.scaffoldState,
        topBar = {
            TopBarContent(connectionState, applicationStatus, castDelegate, onLaunchCastExpandedView,
                navigationState, eventProcessor, menuItemsState).invoke()
        },
        bottomBar = {
            BottomBarContent(eventProcessor, authDerivedState, safeModeState, selectedIndexState,
                ispSubscriptionState, 0).invoke()
        },
        backgroundColor = background,
    ) { padding ->
        NavHostContent(navigationState, connectionState, applicationStatus, navHostFlag, navHostOption, navHostTime, castError,
            updateCastError, eventProcessor, startingNavigationMenu, navigationMenus, subNavigationRoutes,
            castDelegate, openPlayer, playerFlag, userSubscriptionTypeFlow, ispSubscriptionFlow, languageFlag,
            onNewLanguageSet, onRetryAppInit, authStateFlow, localeCode, specialPagesEntries,
            safeModeActivationStateFlow, menuItemsState, packageTypeState, ispSubscriptionState, context,
            safeModeState).invoke(padding)
    }
    // The current intent is read on every recomposition and may be null; navigationState is the
    // target of any deep link.
    DeepLinkEffect(intentState.value as Intent?, navigationState)
    val mediaStatus = castState.playback
    // This effect restarts only when the playback status changes, not on progress updates.
    LaunchedEffect(mediaStatus.status, CastStatusEffect(castState, castStatusState, null))
    val sessionEffect = CastSessionEffect(castState, updateBookmark, null)
    val session = castState.session
    // A new session object restarts the session effect; updateBookmark is handed to it.
    LaunchedEffect(session, sessionEffect)
    val playbackEffect = CastPlaybackEffect(castState, castStatusState, null)
    val playerState = castState.connectionState
    // Progress is one of the keys, so this effect is cancelled and relaunched on every progress
    // change, as well as on connection or session changes.
    LaunchedEffect(playerState, session, mediaStatus.progress, playbackEffect)
    // Relaunched on each cast connection-state change; it receives the dialog's visibility state.
    LaunchedEffect(playerState, CastDialogEffect(castState, castDialogVisibleState, null))
    val castDialogVisible = castDialogVisibleState.value
    val modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 16.dp)
    // Remembered without keys, so one dismiss callback instance is kept for the life of this call
    // site.
    val onDismiss = remember { { castDialogVisibleState.value = false } }
    CastingStartedDialog(modifier, onDismiss, castDialogVisible)
}

fun currentPackageType(state: State<*>): PackageType? {
    // A null value is returned as null; a non-null value of another type throws
    // ClassCastException.
    return state.value as PackageType?
}

fun currentIspSubscriptionState(state: State<*>): IspSubscriptionState? {
    // Same rule as currentPackageType: null passes through, and a value of any other type throws
    // ClassCastException.
    return state.value as IspSubscriptionState?
}

/**
 * Draws the bottom bar for the given items, marking the one whose route matches the navigator's
 * current destination.
 */
@Composable
fun drawBottomNavigation(mainNavigationState: SetupNavigator, bottomNavigationItems: List<*>,
        onNavigate: Function1<*, *>) {
    val context = LocalContext.current as Context
    val backStackEntryState = mainNavigationState.navController.currentBackStackEntryAsState()
    val currentBackStackEntry = backStackEntryState.value
    // Falls back to the first item's route, or "noop" when there is none.
    val currentDestination: String = currentBackStackEntry?.destination?.route
        ?: (bottomNavigationItems.firstOrNull() as TopLevelNavigationItem?)?.route
        ?: "noop"
    val selectedIndexState = remember(backStackEntryState.value) {
        // The lookup yields the index of the matching item, and -1 when none matches; it is
        // recomputed only when the back stack entry changes.
        derivedStateOf(structuralEqualityPolicy(), ActionLambda(3, bottomNavigationItems, currentDestination) as () -> Int)
    }
    // Rebuilt when the destination string changes, so item selection always compares against the
    // current route.
    val isSelected = remember(currentDestination) { RouteSelectedLambda(currentDestination, 3) }
    // The bar is only shown while the current route matches one of the items.
    if ((selectedIndexState.value as Number).toInt() != -1) {
        // For example, on a route that no item owns, such as a details page, the index is -1 and
        // no BottomNavigation is composed at all.
        BottomNavigation(
            backgroundColor = Color(getAppColors().getBackground().toULong()),
            contentColor = Color(getAppColors().getColorOnBackground().toULong()),
        ) {
            BottomNavigationItems(bottomNavigationItems, isSelected, mainNavigationState, onNavigate, context)
        }
    }
}
