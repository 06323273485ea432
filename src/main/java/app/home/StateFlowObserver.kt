package app.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that reacts to one source of HomeViewModel and emits Unit after each reaction. Kind 0
 * watches the signed-in flag and reloads the session data; kinds 1 (content rating) and 2
 * (preferences) reload the configuration.
 */
class StateFlowObserver(
    private val upstream: Flow<*>,
    private val viewModel: HomeViewModel,
    private val kind: Int,
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (upstream as Flow<Boolean>).collect(SafeModeFlowCollector(collector, viewModel))
            }

            else -> upstream.collect {
                viewModel.reloadState()
                collector.emit(Unit)
            }
        }
    }
}
