package app.di

import androidx.compose.runtime.State
import app.home.CheckForceUpdate
import kotlinx.coroutines.CoroutineScope
import mobile.app.Mobile1001Activity

/**
 * Effect of the activity's root content, keyed on the application status: each new status has the
 * view model check the configured minimum version against the installed one.
 */
class ForceUpdateCheck(
    private val activity: Mobile1001Activity,
    private val appState: State<*>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.onEvent(CheckForceUpdate(activity.appInfo))
    }
}
