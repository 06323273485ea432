/*
 * Adds the main destination to a navigation graph. When invoked with a NavGraphBuilder, it bundles
 * its sixteen stored flows, state holders, services and callbacks into one MainScreenContent. It
 * then registers that object as the content of the "main_destination" route.
 */
package app.main.feature

import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.network.NetworkConnectivityManager
import app.network.VpnDetector
import app.di.ActivityCallback
import app.di.CallbackForwarder
import app.di.ReceiverFunctionRef
import app.di.ReloadConfigurationRef
import app.di.TwoArgForwarder
import app.home.HomeViewModel
import cast.CastController
import kotlinx.coroutines.flow.StateFlow

internal class MainNavGraphBuilder(
    private val statusFlow: StateFlow<*>,
    private val settingsFlow: StateFlow<*>,
    private val imageLoader: NetworkConnectivityManager,
    private val configProvider: VpnDetector,
    private val dataStore: CastController,
    private val viewModel: HomeViewModel,
    private val pagesFlow: StateFlow<*>,
    private val pageState: State<Any?>,
    private val loadingFlow: StateFlow<*>,
    private val onNavigate: CallbackForwarder,
    private val onBack: CallbackForwarder,
    private val onAsset: ReceiverFunctionRef,
    private val onRetry: ReloadConfigurationRef,
    private val onSelect: TwoArgForwarder,
    private val onAction: ActivityCallback,
    private val tabsFlow: StateFlow<*>
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(
        p1: NavGraphBuilder
    ) {
        val graphBuilder = p1 as NavGraphBuilder

        // One MainScreenContent is built per invoke and reused by every composition of the route,
        // so each composition sees the same flows and callbacks. The arguments are positional and
        // follow the constructor's parameter order.
        val mainContent = MainScreenContent(
            statusFlow,
            settingsFlow,
            imageLoader,
            configProvider,
            dataStore,
            viewModel,
            pagesFlow,
            pageState,
            loadingFlow,
            onNavigate,
            onBack,
            onAsset,
            onRetry,
            onSelect,
            onAction,
            tabsFlow
        )

        // Each time the destination is composed, Navigation passes the route's NavBackStackEntry
        // to MainScreenContent.invoke.
        graphBuilder.composable("main_destination") { mainContent(it) }
    }
}
