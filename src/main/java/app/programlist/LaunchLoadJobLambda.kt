package app.programlist

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Launches a loading job for the selected channel of [ProgramListState] and waits for it.
 */
class LaunchLoadJobLambda(
    val viewModel: ProgramListViewModel,
) : suspend (ProgramListState) -> Unit {
    override suspend fun invoke(state: ProgramListState) {
        val channelId = state.selectedChannelId
        val startTime = epochMillis(state.rangeStart)
        val endTime = epochMillis(state.rangeEnd)
        // The job runs in viewModelScope. join waits for the load to finish, and cancelling the
        // wait (a newer state) cancels the job too, so a stale load never writes over the new one.
        val job = viewModel.viewModelScope.launch(
            block = LoadChannelLambda(viewModel, channelId, startTime, endTime)
        )
        try {
            job.join()
        } finally {
            job.cancel()
        }
    }
}
