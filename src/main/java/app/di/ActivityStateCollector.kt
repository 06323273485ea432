package app.di

import collectors.ActivityEventCollector
import kotlinx.coroutines.CoroutineScope
import mobile.app.Mobile1001Activity

class ActivityStateCollector(
    private val activity: Mobile1001Activity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = activity.getViewModel()
        // Suspends while state is collected, passing every value to one ActivityEventCollector.
        vm.state.collect(ActivityEventCollector(activity, 8))
    }
}
