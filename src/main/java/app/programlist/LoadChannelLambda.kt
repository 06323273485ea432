/*
 * Body of one load job: selects the channel with an empty program list, then streams its programs
 * for the time range into the state through StateCollector's program branch.
 */
package app.programlist

import app.content.ContentItemAdapter
import app.content.PlaylistEmitter
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Program
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow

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
        // Is -1 when no channel has the id; it is looked up once, before the retry loop.
        val index = viewModel.state.value.channels.indexOfFirst { channel -> (channel as Channel).id == channelId }
        while (true) {
            val state = viewModel.state
            val current = state.value
            // A failed compareAndSet means another writer got in first; the loop rereads and
            // retries.
            if (state.compareAndSet(current, current.copy(selectedChannelIndex = index, programs = emptyList<Program>()))) {
                break
            }
        }
        val programRepository = viewModel.programRepository as ContentItemAdapter
        val flow = flow(PlaylistEmitter(programRepository.contentRepository, channelId, startTime, endTime))
        flow.collect(StateCollector(viewModel, 1))
    }
}
