package app.di

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import mobile.app.Mobile1001Activity

/**
 * Runs as a suspending block that receives the scope it is launched in.
 */
class DownloadCollector(
    private val activity: Mobile1001Activity,
    private val downloads: State<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = activity.viewModel
        // Suspends while ispEvents is collected, handing every event to one IspEffectCollector built
        // for this scope.
        vm.ispEvents.collect(IspEffectCollector(scope, activity, downloads))
    }
}
