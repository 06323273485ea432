package app.programlist

import app.repository.ProgramRepository
import app.repository.ProgramsFlowBlock
import kotlinx.coroutines.CoroutineScope

/**
 * Selects the channel with [channelId], clears the shown programs and loads the programs
 * between [startTime] and [endTime] into the state.
 */
class LoadChannelLambda(
    val viewModel: ProgramListViewModel,
    val channelId: String,
    val startTime: Long,
    val endTime: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An unknown id stores -1 as the selected index.
        val index = viewModel.state.value.channels.indexOfFirst { channel -> channel.id == channelId }
        while (true) {
            val state = viewModel.state
            val current = state.value
            // Programs are cleared together with the new selection, so the previous channel's
            // programs are never shown under it.
            if (state.compareAndSet(current, current.copy(selectedChannelIndex = index, programs = emptyList()))) {
                break
            }
        }
        val programRepository = viewModel.programRepository as ProgramRepository
        val flow = ek.j_2(ProgramsFlowBlock(programRepository, channelId, startTime, endTime, null))
        flow.collect(StateCollector(viewModel, 1))
    }
}
