package app.home

import kotlinx.coroutines.flow.FlowCollector

/**
 * The step of HomeViewModel's preferences observer (MappedFlow kind 0): the stored preferences go to
 * PreferencesCollector (kind 0: the locale code into the application state), then downstream is
 * signalled.
 */
class ActionCollector(
    private val collector: FlowCollector<Unit>,
    private val viewModel: HomeViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        PreferencesCollector(viewModel, 0).emit(value)
        collector.emit(Unit)
    }
}
