/*
 * Pieces of the main screen. The top bar shows the logo, the cast button, the scrollable top menus
 * and the cast mini controller. The bottom bar shows the family-mode notice and the ISP claim
 * sheet. The body holds the navigation host or a retry button, under a status overlay. Several
 * suspend classes are bodies for launched effects: they log the main screen, open onboarding, and
 * copy the cast state into MutableState holders (CastStatus, dialog visibility) or save a bookmark
 * when casting stops. Top-level moves go through SetupNavigator.navigate(route, true); deep links
 * and route highlighting use its navController. Callbacks arrive as untyped Function values and
 * are cast to the arity they are called with, so callers must pass functions of that shape.
 */
package app.navigation.graph

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.AlertDialog
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavUri
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.NavDestination.Companion.hierarchy
import app.cast.CastError
import app.dialog.BottomModalSheetComposable
import app.dialog.ClaimingModalContent
import app.home.ClaimIspSubscription
import app.home.LogMainScreenEvent
import app.home.LogMenuClickedEvent
import app.home.LogSuperCellExitDialog
import app.home.LogSuperCellGoToApp
import app.home.OnDismissSuperCellDialogClicked
import app.home.OnSuperCellRemindMeLaterDialog
import app.navigation.LocalLocalization
import app.navigation.SubNavigationItem
import app.navigation.setup.SetupNavigator
import app.navigation2.TopLevelNavigationItem
import app.time2.ActivationPendingState
import app.time2.NetworkType
import app.ui.compose.getAppColors
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.cms.ApplicationStatus
import app1001.common.domain.model.cms.SpecialPagesEntries
import app1001.common.domain.model.safeMode.SafeModeActivationState
import app1001.common.domain.model.subscription.IspSubscriptionState
import app1001.common.domain.model.subscription.PackageType
import callbacks.ContextCallback
import cast.CastController
import controls.MiniController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import player.CastUiState
import player.ConnectionState
import player.PlaybackStatus
import tv.app1001.android.R
import widgets.CastButton

/** Composable contents MainNavigation reuses. */
object MainNavigationSingletons {
    /** The "more" (hamburger) icon of the menu button. */
    val moreIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Menu, contentDescription = "more", modifier = Modifier.padding(8.dp))
    }
}

/** Playback on the cast device as the main screen follows it. */
data class CastStatus(val status: PlaybackStatus, val progress: Long, val duration: Long) {
    /**
     * The value before any receiver update: UNKNOWN status with zero progress and duration. The
     * cast effects change fields through copy, so the fields they don't set stay as they were.
     */
    companion object {
        @JvmField
        val initial = CastStatus(PlaybackStatus.UNKNOWN, 0L, 0L)
    }
}

/** The main screen's first effect: tells the view model the main screen is shown. */
class InitialEventEffect(private val eventProcessor: Function1<*, *>, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    /**
     * The processor is cast to a one-argument function and must accept LogMainScreenEvent.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (eventProcessor as (Any?) -> Any?)(LogMainScreenEvent.INSTANCE)
    }
}

/** Keyed on whether the session starts with the onboarding flow: then the onboarding opens. */
class KeyedNavigationEffect(private val startWithOnboarding: Boolean, private val navigationState: SetupNavigator, continuation: Any?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The onboarding opens with false as the second flag, unlike the menu moves, which pass true.
     * When the flag is false the effect does nothing.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (startWithOnboarding) {
            navigationState.navigate("on_boarding", false)
        }
    }
}

/** Whether the user is signed in, derived from the auth state (kind 8). */
class SharedLambda(private val authState: State<*>, private val kind: Int) : () -> Boolean {
    /**
     * A null auth state counts as signed out.
     */
    override fun invoke(): Boolean = (authState.value as AuthState?)?.isLoggedIn ?: false
}

/** The top menus to show: the available ones, or the starting menu alone while none is. */
class MenuItemsCalculation(private val availableMenus: State<*>, private val startingNavigationMenu: TopLevelNavigationItem) : () -> List<*> {
    /**
     * A null or empty list yields listOf(startingNavigationMenu), so the menu is never empty; a
     * non-empty list is returned as it is.
     */
    override fun invoke(): List<*> = (availableMenus.value as List<*>?)?.takeIf { it.isNotEmpty() } ?: listOf(startingNavigationMenu)
}

/** Whether a route is the selected one (kind 3: the bottom bar). */
class RouteSelectedLambda(private val currentDestination: String, private val kind: Int) : (Any?) -> Boolean {
    /**
     * Exact string comparison with the current destination's route. The item must be a
     * TopLevelNavigationItem, or the cast throws.
     */
    override fun invoke(item: Any?): Boolean = (item as TopLevelNavigationItem).route == currentDestination
}

/** The items of the bottom bar; a click opens the item's route as a top-level destination. */
@Composable
fun RowScope.BottomNavigationItems(items: List<*>, isSelected: (Any?) -> Boolean, navigationState: SetupNavigator,
        onNavigate: Function1<*, *>, context: Context) {
    // Each click sends LogMenuClickedEvent before it navigates, so the log always comes first. The
    // icon slot is left empty; only the title label is drawn.
    items.forEach { entry ->
        val item = entry as TopLevelNavigationItem
        BottomNavigationItem(
            selected = isSelected(item),
            onClick = {
                @Suppress("UNCHECKED_CAST")
                (onNavigate as (Any?) -> Any?)(LogMenuClickedEvent(item))
                navigationState.navigate(item.route, true)
            },
            icon = {},
            label = MenuTitleText(item) as @Composable () -> Unit,
        )
    }
}

/**
 * The top bar: the logo, the top menus (the selected one in bold; a click logs it and opens it as a
 * top-level destination) and the "more" button.
 */
class TopBarContent(
    private val connectionState: NetworkType,
    private val applicationStatus: ApplicationStatus,
    private val castController: CastController,
    private val onLaunchCastExpandedView: Function1<*, *>,
    private val navigationState: SetupNavigator,
    private val eventProcessor: Function1<*, *>,
    private val menuItemsState: State<*>,
) {
    /**
     * Reading the back stack entry as state makes the bold highlight update whenever navigation
     * moves.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Collects the route of the current destination and of each graph that encloses it. A menu
        // item is bold when its route is the destination itself or one of its parent graphs.
        // Before any entry exists the list is empty, so no item is bold.
        val routes = navigationState.navController.currentBackStackEntryAsState().value?.destination?.hierarchy?.map { it.route }?.toList().orEmpty()
        val textColor = Color(getAppColors().getColorOnBackground().toULong())
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The logo has a fixed size of 40dp at the start of the row.
                Image(painterResource(R.drawable.logo_1001), contentDescription = null, modifier = Modifier.size(40.dp))
                // The weighted spacer pushes the cast and "more" buttons to the end of the row.
                Spacer(modifier = Modifier.weight(1f))
                // While a cast session is on, the cast button opens the expanded controller.
                CastButton(castController.state.collectAsState().value.session != null,
                    ContextCallback(onLaunchCastExpandedView as (Any?) -> Any?, 22, LocalContext.current, castController))
                // The "more" button opens moreMenuItem's route as a top-level destination, with no
                // click event logged, unlike the menu items below.
                drawMenuButton { navigationState.navigate(moreMenuItem.route, true) }
            }
            // The horizontal scroll lets the menu titles run wider than the screen instead of
            // being squeezed.
            Row(modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(top = 8.dp)) {
                (menuItemsState.value as List<*>).forEach { entry ->
                    val item = entry as TopLevelNavigationItem
                    Text(
                        text = item.title,
                        color = textColor,
                        fontWeight = if (item.route in routes) FontWeight.Bold else FontWeight.Normal,
                        modifier = Modifier.padding(end = 16.dp).clickable {
                            (eventProcessor as (Any?) -> Any?)(LogMenuClickedEvent(item))
                            // Same order as the bottom bar: first the log, then the navigation.
                            navigationState.navigate(item.route, true)
                        },
                    )
                }
            }
            // The mini controller under the menus uses the theme's colours and the same cast
            // controller and expanded-view callback as the cast button.
            val colors = getAppColors()
            MiniController(Modifier.fillMaxWidth().testTag("cast_mini_controller"), colors.getAlternativeBackground(), colors.getColorOnBackground(), colors.getAccent(),
                colors.getBackground(), castController, onLaunchCastExpandedView as (Any?) -> Any?, currentComposer, 0, 0)
        }
    }
}

/**
 * The bottom bar: the family-mode notice while safe mode is on (kind 0), and the ISP claim popup
 * (ClaimingModalContent in a bottom sheet) while the ISP state's showPopup holds.
 */
class BottomBarContent(
    private val eventProcessor: Function1<*, *>,
    private val isLoggedIn: State<*>,
    private val safeModeState: State<*>,
    private val selectedIndexState: State<*>,
    private val ispSubscriptionState: State<*>,
    private val kind: Int,
) {
    /**
     * The ISP state is read on every composition, so the sheet appears or goes away as showPopup
     * changes.
     */
    @Composable
    operator fun invoke() {
        // A null safe-mode state shows no notice.
        if ((safeModeState.value as SafeModeActivationState?)?.activateSafeMode == true) {
            Text(
                text = stringResource(R.string.familyModeTitle),
                color = Color(getAppColors().getColorOnBackground().toULong()),
                modifier = Modifier.fillMaxWidth().padding(8.dp),
            )
        }
        // The ISP state must be a non-null IspSubscriptionState, or the cast throws.
        val isp = ispSubscriptionState.value as IspSubscriptionState
        val onEvent = eventProcessor as (Any?) -> Any?
        val context = LocalContext.current
        // Each sheet action sends its own event first and then this dismissal, so
        // OnDismissSuperCellDialogClicked always follows it.
        val close = { onEvent(OnDismissSuperCellDialogClicked.INSTANCE); Unit }
        // Dismissing the sheet itself (the second argument) logs the exit event and then closes,
        // like the exit button.
        if (isp.showPopup) BottomModalSheetComposable(false, { onEvent(LogSuperCellExitDialog.INSTANCE); close() }) {
            // The package type arrives as a string. A numeric value such as "2" gives
            // PackageType.valueFor(2); a blank or non-numeric one falls back to valueFor(0).
            ClaimingModalContent(isp.isEligibleIspPremium, PackageType.valueFor(isp.packageType.toIntOrNull() ?: 0), isp.name,
                // Eligible: the claim; not eligible: the ISP's own app, at the redirection URL the eligibility check gave.
                { if (isp.isEligibleIspPremium) onEvent(ClaimIspSubscription) else { onEvent(LogSuperCellGoToApp.INSTANCE); context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(isp.redirectionUrl))) }; close() },
                { onEvent(OnSuperCellRemindMeLaterDialog.INSTANCE); close() },
                { onEvent(LogSuperCellExitDialog.INSTANCE); close() },
            )
        }
    }
}

/**
 * The body of the main screen: the NavHost of the main graph (NavGraphBuilder: the top menus' pages
 * and every routed page); while the application is not active, its status with a retry over it.
 * While offline or on a VPN that the configuration blocks, a bar says so above it.
 */
class NavHostContent(
    private val navigationState: SetupNavigator,
    private val connectionState: NetworkType,
    private val applicationStatus: ApplicationStatus,
    private val vpnActive: Boolean,
    private val blockVpn: Boolean,
    private val vpnErrorBarDisableAfter: Long,
    private val castError: CastError,
    private val updateCastError: Function1<*, *>,
    private val eventProcessor: Function1<*, *>,
    private val startingNavigationMenu: TopLevelNavigationItem,
    private val navigationMenus: List<*>,
    private val subNavigationRoutes: List<*>,
    private val castController: CastController,
    private val openPlayer: Function1<*, *>,
    private val recommendationsEnabled: Boolean,
    private val userSubscriptionTypeFlow: StateFlow<*>,
    private val ispSubscriptionFlow: StateFlow<*>,
    private val searchEnabled: Boolean,
    private val onNewLanguageSet: Function1<*, *>,
    private val onRetryAppInit: Function0<*>,
    private val authStateFlow: StateFlow<*>,
    private val localeCode: String,
    private val specialPagesEntries: SpecialPagesEntries,
    private val safeModeActivationStateFlow: StateFlow<*>,
    private val menuItemsState: State<*>,
    private val packageTypeState: State<*>,
    private val ispSubscriptionState: State<*>,
    private val context: Context,
    private val safeModeState: State<*>,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The scaffold's inner padding keeps the bar and the destinations clear of the top and
        // bottom bars.
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The bar shows when the connection is ActivationPendingState, or when a VPN is active
            // and the configuration blocks VPNs. Its text depends only on vpnActive: an active but
            // unblocked VPN during a pending connection still shows VPN_CONNECTED, and otherwise
            // it shows OFFLINE.
            if (connectionState == ActivationPendingState || (vpnActive && blockVpn)) {
                Text(
                    text = if (vpnActive) ApplicationStatus.VPN_CONNECTED.name else ApplicationStatus.OFFLINE.name,
                    color = Color.White,
                    modifier = Modifier.fillMaxWidth().padding(8.dp),
                )
            }
            Box(modifier = Modifier.fillMaxSize()) {
                // The graph is built only when there are menus and no blocked VPN; in any other
                // case the retry button stands in its place.
                if (navigationMenus.isNotEmpty() && (vpnActive && blockVpn).not()) {
                    // Read from the flow's current value while composing; a null auth state counts
                    // as signed out.
                    val isAuthenticated = (authStateFlow.value as AuthState?)?.isLoggedIn ?: false
                    // The start destination must be a route that NavGraphBuilder registers.
                    NavHost(
                        navController = navigationState.navController,
                        startDestination = "navigation_destination",
                        builder = NavGraphBuilder(
                            startingNavigationMenu,
                            navigationMenus as List<TopLevelNavigationItem>,
                            subNavigationRoutes as List<SubNavigationItem>,
                            navigationState,
                            castController,
                            openPlayer as (Any) -> Unit,
                            recommendationsEnabled,
                            userSubscriptionTypeFlow,
                            ispSubscriptionFlow,
                            isAuthenticated,
                            onNewLanguageSet as (Any?) -> Unit,
                            onRetryAppInit as () -> Unit,
                            authStateFlow,
                            localeCode,
                            specialPagesEntries,
                            safeModeActivationStateFlow,
                            eventProcessor as (Any?) -> Unit,
                            menuItemsState,
                            packageTypeState,
                        ),
                    )
                } else {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        // Retry re-runs the app initialisation through onRetryAppInit.
                        Button(onClick = { onRetryAppInit() }) {
                            // Uses the configuration's localized retry text, or the bundled string
                            // when the localization has no such key.
                            Text(LocalLocalization.current.strings["app_init_error_screen_retry"] as String? ?: stringResource(R.string.retry))
                        }
                    }
                }
                // While the status is not ACTIVE (maintenance, geo-block, side-load, VPN, offline) it
                // covers the destinations (taps do not reach them), with a retry that reloads the status.
                if (applicationStatus != ApplicationStatus.ACTIVE) {
                    // Composed after the graph or retry in the same Box, so it lies on top. Its
                    // opaque background hides what is below.
                    Column(
                        modifier = Modifier.fillMaxSize().background(Color(getAppColors().getBackground().toULong())).pointerInput(Unit) {},
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Shows the enum constant's name as it is, such as MAINTENANCE.
                        Text(text = applicationStatus.name, color = Color(getAppColors().getColorOnBackground().toULong()), modifier = Modifier.padding(8.dp))
                        Button(onClick = { onRetryAppInit() }) {
                            Text(LocalLocalization.current.strings["app_init_error_screen_retry"] as String? ?: stringResource(R.string.retry))
                        }
                    }
                }
            }
        }
    }
}

/** Opens the destination a deep-link intent (launch or new intent) names, if the graph has one. */
@Composable
fun DeepLinkEffect(intent: Intent?, navigationState: SetupNavigator) {
    // Keyed on the intent: a new intent runs the effect again, while recomposition with the same
    // intent does not.
    LaunchedEffect(intent) {
        // With no intent, or an intent without data, nothing happens.
        val uri = intent?.data ?: return@LaunchedEffect
        // The URI is rebuilt as a NavUri from its string form and passed to the controller as a
        // deep-link request.
        navigationState.navController.handleDeepLink(NavDeepLinkRequest.Builder.fromUri(NavUri(uri.toString())).build())
    }
}

/** Follows the cast receiver's playback status. */
class CastStatusEffect(private val castState: CastUiState, private val castStatusState: MutableState<CastStatus>, continuation: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the status changes; progress and duration keep their last values.
        castStatusState.value = castStatusState.value.copy(status = castState.playback.status)
    }
}

/** When the cast session ends, the progress reached on the receiver is saved as the bookmark. */
class CastSessionEffect(private val castState: CastUiState, private val updateBookmark: Function2<*, *, *>, continuation: Any?) :
    suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // The bookmark is saved only when there is no session and some progress was made. For
        // example, progress 120000 with duration 3600000 calls updateBookmark(120000, 3600000),
        // while progress 0 saves nothing.
        val playback = castState.playback
        if (castState.session == null && playback.progress > 0L) {
            (updateBookmark as (Any?, Any?) -> Any?)(playback.progress, playback.duration)
        }
    }
}

/** Follows the cast receiver's progress and duration. */
class CastPlaybackEffect(private val castState: CastUiState, private val castStatusState: MutableState<CastStatus>, continuation: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only progress and duration change; the status keeps its last value.
        castStatusState.value = castStatusState.value.copy(progress = castState.playback.progress, duration = castState.playback.duration)
    }
}

/** Shows the "casting started" dialog once a cast device is connected. */
class CastDialogEffect(private val castState: CastUiState, private val castDialogVisibleState: MutableState<Boolean>, continuation: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only CONNECTED sets the flag. This effect never clears it, so the dialog closes only
        // through its own dismissal.
        if (castState.connectionState == ConnectionState.CONNECTED) {
            castDialogVisibleState.value = true
        }
    }
}

/** The "casting started" notice. */
@Composable
fun CastingStartedDialog(modifier: Modifier, onDismiss: () -> Unit, visible: Boolean) {
    // When the dialog is not visible, nothing is composed. onDismiss serves both the outside tap
    // or back press and the OK button.
    if (visible) {
        AlertDialog(
            onDismissRequest = onDismiss,
            modifier = modifier,
            title = { Text(stringResource(R.string.castingStarted)) },
            confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.okButton)) } },
        )
    }
}
