package app.player

import kotlinx.coroutines.CoroutineScope
import mobile.feature.player.brightcove.PlayerActivity

/** Collects the view model's connectivity updates for the activity. */
class StateCollectorJob(
    private val activity: PlayerActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs until the enclosing lifecycle block cancels it; the collector receives this
        // coroutine's scope.
        activity.viewModel.connectivityUpdates.collect(ActivityFlowCollector(18, activity, scope))
    }
}
