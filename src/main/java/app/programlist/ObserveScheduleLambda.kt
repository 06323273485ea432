package app.programlist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Watches the state and starts a new loading job for the selected channel on each change.
 */
class ObserveScheduleLambda(
    val viewModel: ProgramListViewModel,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each value of the derived flow is passed to LaunchLoadJobLambda.
        val flow = viewModel.state.map { ProgramListState(it) }.distinctUntilChanged()
        flow.collectLatest(LaunchLoadJobLambda(viewModel))
    }
}
