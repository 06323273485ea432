package app.di

import kotlinx.coroutines.CoroutineScope
import mobile.app.Mobile1001Activity

class ActivityStateCollector(
    private val activity: Mobile1001Activity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = activity.viewModel
        // Suspends while the events are collected, passing every value to one ActivityEventCollector.
        vm.events.collect(ActivityEventCollector(activity, 8))
    }
}
