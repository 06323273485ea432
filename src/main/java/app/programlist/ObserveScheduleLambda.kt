package app.programlist

import kotlinx.coroutines.CoroutineScope

/**
 * Watches the state and starts a new loading job for the selected channel on each change.
 */
class ObserveScheduleLambda(
    val viewModel: ProgramListViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each value of the derived flow is passed to LaunchLoadJobLambda.
        val flow = d8.f_2(viewModel.state, 7)
        bo.f_2.A(flow, LaunchLoadJobLambda(viewModel))
    }
}
