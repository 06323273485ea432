package app.contentdetail

import androidx.lifecycle.viewModelScope
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Program
import details.ContentViewModel
import app1001.common.feature.contentdetail.program.ProgramDetailEvent
import app1001.common.feature.contentdetail.program.ProgramDetailUiState
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Only Initialize is handled; every other event is ignored here.
 */
fun ContentViewModel.processEvent(event: ProgramDetailEvent) {
    when (event) {
        ProgramDetailEvent.Initialize -> {
            // Restart from the initial state while the detail is loaded again
            _state.update { ProgramDetailUiState.Initial.copy(isLoading = true, hasError = false) }
            // distinctUntilChanged drops repeated equal results, so onProgramDetailLoaded runs
            // only when the detail actually changes.
            programDetailUseCase(channelId, startMillis, endMillis, promotionId)
                .distinctUntilChanged()
                .onEach { onProgramDetailLoaded(it) }
                .launchIn(viewModelScope)
            assetUseCase(channelId, programName)
                .onEach { onAssetsLoaded(it) }
                .launchIn(viewModelScope)
            // Reacts once both channel and program are known in the state
            combine(
                _state.map { it.channel }.filterIsInstance<Channel>(),
                _state.map { it.program }.filterIsInstance<Program>(),
                lifecycleFlow,
            ) { channel, program, lifecycle ->
                loadRecommendations(channel, program, lifecycle)
            }.launchIn(viewModelScope)
        }

        else -> Unit
    }
}
