package app.programlist

import app.repository.ChannelRepository
import app.repository.ChannelsFlowBlock
import kotlinx.coroutines.CoroutineScope

/**
 * Marks the state as loading and collects the channel list into it.
 */
class StartScheduleLambda(
    val viewModel: ProgramListViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.state
        while (true) {
            val current = state.value
            // isLoading is set before collecting starts, and the kind 0 collector clears it on
            // both success and failure.
            if (state.compareAndSet(current, current.copy(isLoading = true))) {
                break
            }
        }
        val channelRepository = viewModel.channelRepository as ChannelRepository
        val flow = ek.j_2(ChannelsFlowBlock(channelRepository, null))
        flow.collect(StateCollector(viewModel, 0))
    }
}
