package app.contentdetail

import androidx.lifecycle.viewModelScope
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Program
import details.ContentViewModel
import details.ProgramState
import details.ProgramStateUpdater
import app1001.common.feature.contentdetail.program.ProgramDetailEvent
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Only Initialize is handled; every other event is ignored here.
 */
fun ContentViewModel.processEvent(event: ProgramDetailEvent) {
    when (event) {
        ProgramDetailEvent.Initialize -> {
            // Restart from the initial state while the detail is loaded again
            state.update { ProgramState(it.page, true, false, null, null) }
            // distinctUntilChanged drops repeated equal results, so ProgramStateUpdater runs
            // only when the detail actually changes.
            programDetail()
                .distinctUntilChanged()
                .onEach(ProgramStateUpdater(this, null) as suspend (Result<Pair<Channel, Program>>) -> Unit)
                .launchIn(viewModelScope)
        }
    }
}

/**
 * The channel [ContentViewModel.channelId] (an unknown id fails the detail) and its program: the one named [ContentViewModel.programId]
 * between the start and end times, else the one on air now, merged by the channel-program merger.
 */
private fun ContentViewModel.programDetail() = combine(
    flow { emit(playbackUseCase.contentRepository.fetchChannels().mapCatching { channels -> channels.first { it.id == channelId } }) },
    flow {
        emit(playbackUseCase.contentRepository.fetchPrograms(channelId, startTime, endTime).map { programs ->
            if (programId != null) programs.firstOrNull { it.id == programId }
            else programs.firstOrNull { it.isLive() } ?: programs.firstOrNull()
        })
    },
) { channel, program -> channelProgramMerger(channel, program, false) }
