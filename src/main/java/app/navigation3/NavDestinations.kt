package app.navigation3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.di.ActivityCallback
import app.di.CallbackForwarder
import app.di.ReceiverFunctionRef
import app.di.ReloadConfigurationRef
import app.di.TwoArgForwarder
import app.main.feature.MainNavGraphBuilder
import app.splash.SplashScreen
import mobile.app.Mobile1001Activity

/**
 * The graph of the activity's NavHost (kind 7): "splash", then the nested "main" graph whose start is
 * the main destination. The splash marks [splashCompleted] when it is done; the root content's
 * navigation effect then moves on to "main". The main screen gets the view model's flows, the
 * application-wide network, VPN and cast state holders, the launch intent ([intentState]) and the
 * callbacks that turn its actions into view-model events.
 */
class NavDestinations(
    private val activity: Mobile1001Activity,
    private val intentState: State<*>,
    private val splashCompleted: MutableState<*>,
    private val onEvent: Function<*>,
    private val kind: Int,
) : (NavGraphBuilder) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(builder: NavGraphBuilder) {
        val viewModel = activity.viewModel
        val component = activity.component.component
        builder.composable("splash") {
            SplashScreen(onCompleted = { (splashCompleted as MutableState<Boolean>).value = true })
        }
        builder.navigation(startDestination = "main_destination", route = "main") {
            MainNavGraphBuilder(
                viewModel.appConfigFlow,
                viewModel.playerControlFlow,
                component.networkStateProviderProvider.get(),
                component.vpnStateProviderProvider.get(),
                activity.component.castControllerProvider.get(),
                viewModel,
                viewModel.packageTypeState,
                intentState as State<Any?>,
                viewModel.authStateFlow,
                CallbackForwarder(onEvent, 0),
                CallbackForwarder(onEvent, 1),
                ReceiverFunctionRef(viewModel, 0),
                ReloadConfigurationRef(viewModel),
                TwoArgForwarder(onEvent, 0),
                ActivityCallback(activity, 0),
                viewModel.safeModeFlow,
            )(this)
        }
    }
}
