/*
 * Starts the screen's loading: flags it, then collects the channel list into the state through
 * StateCollector's channel branch, which also selects the first channel.
 */
package app.programlist

import app.content.ContentListAdapter
import app.content.EmptyContentEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow

/**
 * Marks the state as loading and collects the channel list into it.
 */
class StartScheduleLambda(
    val viewModel: ProgramListViewModel,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.state
        while (true) {
            val current = state.value
            // Retried until no concurrent write slips in between the read and the set.
            if (state.compareAndSet(current, current.copy(isLoading = true))) {
                break
            }
        }
        val channelRepository = viewModel.channelRepository as ContentListAdapter
        val flow = flow(EmptyContentEmitter(channelRepository.contentRepository))
        // Kind 0 clears isLoading on both success and failure.
        flow.collect(StateCollector(viewModel, 0))
    }
}
