package app.details

import app1001.common.domain.model.Episode
import kotlinx.coroutines.flow.update

/**
 * Takes each progress value of the show's asset: an episode becomes the latest watched one of the
 * state; other values leave the state as it is.
 */
class ProgressChangeAction(private val viewModel: EpisodeDetailViewModel) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        val episode = (value as? Result<*>)?.getOrNull() as? Episode ?: return
        viewModel.uiState.update {
            val state = it as ShowDetailViewState
            ShowDetailViewState(
                state.page, state.isLoading, state.isError, state.show, state.showTrailerWithingMoreTab,
                state.tabs, state.selectedSeason, episode, state.episodeToPlayFromLink,
                state.isDownloadOverMobileDataDialogVisible, state.externalUrl, state.consentUser,
            )
        }
    }
}
