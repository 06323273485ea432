package app.details

import app.content.SeasonFlowProvider
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Season
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Loads the episodes of the season just selected and puts them into it while it is still the
 * selected one. A season picked again that already holds its episodes is not loaded again.
 */
class SeasonSelectionJob(
    private val viewModel: EpisodeDetailViewModel,
    private val season: Season,
    private val previousSeason: Season,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (season.id == previousSeason.id && season.episodes.isNotEmpty()) return
        (viewModel.detailSource as SeasonFlowProvider).observeSeason(viewModel.assetId, season.id).collect { value ->
            val episodes = (value as Result<*>).getOrNull() as? List<*> ?: return@collect
            viewModel.uiState.update {
                val state = it as ShowDetailViewState
                if (state.selectedSeason.id != season.id) state
                else ShowDetailViewState(
                    state.page, state.isLoading, state.isError, state.show, state.showTrailerWithingMoreTab,
                    state.tabs, state.selectedSeason.copy(episodes = episodes.filterIsInstance<Episode>()),
                    state.latestWatchedEpisode, state.episodeToPlayFromLink,
                    state.isDownloadOverMobileDataDialogVisible, state.externalUrl, state.consentUser,
                )
            }
        }
    }
}
