/*
 * Composes the main screen for one navigation back stack entry. It reads the application state,
 * the CastError from settingsFlow, the network type, the VPN state, the cast controller state and
 * the home UI state from their flows. When the application is ready, it hands these values, with
 * the stored flows and callbacks, to MainNavigation. Every read becomes Compose state, so a new
 * emission from any source recomposes the screen.
 */
package app.main.feature

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import app.network.NetworkConnectivityManager
import app.network.VpnDetector
import app.navigation.graph.MainNavigation
import app.navigation2.ApplicationState
import app.navigation2.TopLevelNavigationItem
import app.network.NetworkStateSource
import app.network.VpnStateSource
import app.cast.CastError
import app.time2.NetworkType
import app1001.common.domain.model.cms.ApplicationStatus
import app.home.MainEvent
import app.home.MainActivityState
import app.home.HomeViewModel
import cast.CastController
import kotlinx.coroutines.flow.StateFlow

internal class MainScreenContent(
    private val statusFlow: StateFlow<*>,
    private val settingsFlow: StateFlow<*>,
    private val imageLoader: NetworkConnectivityManager,
    private val configProvider: VpnDetector,
    private val dataStore: CastController,
    private val viewModel: HomeViewModel,
    private val pagesFlow: StateFlow<*>,
    private val pageState: State<Any?>,
    private val loadingFlow: StateFlow<*>,
    private val onNavigate: Function1<*, *>,
    private val onBack: Function1<*, *>,
    private val onAsset: Function1<*, *>,
    private val onRetry: Function0<*>,
    private val onSelect: Function2<*, *, *>,
    private val onAction: Function1<*, *>,
    private val tabsFlow: StateFlow<*>
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // All six flows are collected before the readiness check on every composition. This keeps
        // the Compose call order the same whether or not the main navigation is shown.
        val collectAsState = statusFlow.collectAsState()
        // statusFlow must hold an ApplicationState; any other value throws ClassCastException
        // here.
        val appState = collectAsState.value as ApplicationState
        val collectAsState2 = settingsFlow.collectAsState()

        val networkSource = imageLoader as NetworkStateSource
        // Until networkState emits, the current value from getNetworkType is used as the starting
        // state.
        val networkTypeState = networkSource.networkState.collectAsState(networkSource.getNetworkType())

        val vpnSource = configProvider as VpnStateSource
        // The VPN state starts from an immediate isVpnActive check on the connectivity manager and
        // then follows vpnFlow.
        val collectAsState3 =
            vpnSource.vpnFlow.collectAsState(VpnStateSource.isVpnActive(vpnSource.connectivityManager))

        val collectAsState4 = dataStore.state.collectAsState()
        val collectAsState5 = viewModel.uiState().collectAsState()
        // The main navigation is composed only when the status is neither NO_OP nor ERROR, at
        // least one navigation menu exists and a starting menu is set. Otherwise this entry shows
        // nothing.
        if (appState.applicationStatus != ApplicationStatus.NO_OP && appState.applicationStatus != ApplicationStatus.ERROR && appState.navigationMenus.isNotEmpty() && appState.startingNavigationMenu != null) {
            // A new ProcessEventReference is made on each such composition. It routes every
            // MainEvent from the navigation to viewModel.onEvent.
            val function1 = ProcessEventReference(viewModel)
            val applicationStatus3 = appState.applicationStatus
            val isApplicationBlocked = appState.blockVPNConnection
            val autoDisableVPNWarning = appState.vpnErrorBarDisableAfter
            val startingNavigationMenu = appState.startingNavigationMenu!!

            // Arguments are positional, so their order must match the parameters of
            // MainNavigation.
            MainNavigation(
                function1 as (MainEvent) -> Unit,
                collectAsState3.value as Boolean,
                applicationStatus3 as ApplicationStatus,
                isApplicationBlocked,
                autoDisableVPNWarning,
                startingNavigationMenu as TopLevelNavigationItem,
                appState.navigationMenus,
                appState.subNavigationRoutes,
                dataStore,
                collectAsState4.value,
                pagesFlow,
                viewModel.ispSubscriptionFlow,
                pageState,
                loadingFlow,
                networkTypeState.value as NetworkType,
                collectAsState2.value as CastError,
                onNavigate,
                onBack,
                onAsset,
                onRetry,
                onSelect,
                onAction,
                appState.searchEnabled,
                appState.recommendationsEnabled,
                appState.localeCode,
                appState.specialPagesEntries,
                tabsFlow,
                viewModel.errorEvents,
                (collectAsState5.value as MainActivityState).startWithOnboardingFlow,
            )
        }
    }
}
