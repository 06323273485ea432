package app.details

import app1001.common.domain.model.ContentDetailsTabType
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Show
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Collector of [ShowDetailFlow]. Kind 0 takes the show of the state and sets the tabs: episodes
 * when it has seasons, then the "more" tab, which carries the trailer card when the show has a
 * trailer. Kind 1 takes the episode a link asked for, makes its show the screen's asset and loads
 * it.
 */
class ContentTabsCollector(
    private val downstream: FlowCollector<Any?>,
    private val viewModel: EpisodeDetailViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val show = value as Show
                val tabs = buildList {
                    if (show.seasons.isNotEmpty()) add(ContentDetailsTabType.EPISODES)
                    add(ContentDetailsTabType.RECOMMENDATIONS)
                }
                viewModel.uiState.update {
                    it as ShowDetailViewState
                    ShowDetailViewState(
                        it.page, it.isLoading, it.isError, it.show,
                        show.trailer.isNotEmpty(), tabs, it.selectedSeason, it.latestWatchedEpisode,
                        it.episodeToPlayFromLink, it.isDownloadOverMobileDataDialogVisible, it.externalUrl,
                        it.consentUser,
                    )
                }
            }
            else -> {
                val episode = (value as Result<*>).getOrNull() as? Episode
                if (episode != null) {
                    viewModel.uiState.update {
                        val state = it as ShowDetailViewState
                        ShowDetailViewState(
                            state.page, state.isLoading, state.isError, state.show,
                            state.showTrailerWithingMoreTab, state.tabs, state.selectedSeason,
                            state.latestWatchedEpisode, episode, state.isDownloadOverMobileDataDialogVisible,
                            state.externalUrl, state.consentUser,
                        )
                    }
                    viewModel.assetId = episode.showId
                    viewModel.loadShow()
                }
            }
        }
        downstream.emit(value)
    }
}
