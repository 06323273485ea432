package app.di

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.navigation2.ApplicationState
import app1001.common.domain.model.cms.ApplicationStatus
import kotlinx.coroutines.CoroutineScope
import mobile.app.Mobile1001Activity
import regex.LambdaDispatcher

/**
 * Effect of the activity's root content, keyed on the application state and on whether the splash
 * has finished: once both the splash is done and a status has been loaded, the host leaves "splash"
 * for "main" (splash popped); when the status falls back to NO_OP it returns to "splash" (main
 * popped).
 */
class SplashNavigationEffect(
    private val navController: NavHostController,
    private val activity: Mobile1001Activity,
    private val onEvent: Function<*>,
    private val splashCompleted: MutableState<*>,
    private val appState: State<*>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val status = (appState.value as ApplicationState).applicationStatus
        val route = navController.currentDestination?.route
        if (splashCompleted.value as Boolean && status != ApplicationStatus.NO_OP) {
            if (route == "splash") {
                navController.navigate("main", LambdaDispatcher.NAVIGATE_SPLASH as (NavOptionsBuilder) -> Unit)
            }
        } else if (status == ApplicationStatus.NO_OP && route != null && route != "splash") {
            navController.navigate("splash", LambdaDispatcher.NAVIGATE_MAIN as (NavOptionsBuilder) -> Unit)
        }
    }
}
