/*
 * Collects app state through EventBus.observe and forwards each value to updateAppState.
 */
package app.home

import app.tracking.EventBus
import kotlinx.coroutines.flow.collect

suspend fun observeState(viewModel: HomeViewModel) {
    EventBus.observe(viewModel.appStateHolder.stateFlow).collect {
        viewModel.updateAppState(it)
    }
}
