package search

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.CmsContentUseCase
import app.content.ContentDetailAdapter
import app.content.ContentFeedAdapter
import app.content.ContentStatusAdapter
import app.content.MovieDetailsUseCase
import app.content.ShowFlowProvider
import app.settings.PreferencesRepository
import app.state.MediaSessionHelper
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Show
import app1001.common.domain.model.ShowSubType
import app1001.common.domain.model.cms.Page
import content.ContainerContent
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tv.app1001.android.R

/**
 * The search screen (ProviderSwitch idx 15): the query typed, and three result rows (movies, TV
 * shows, series), each paged on its own. A query long enough, once typing pauses, resets the rows
 * and loads their first pages; the current language goes along with the analytics events.
 */
@OptIn(FlowPreview::class)
class SearchViewModel(
    @JvmField val cmsContentUseCase: CmsContentUseCase,
    @JvmField val mediaSessionHelper: MediaSessionHelper,
    @JvmField val movieSource: ContentFeedAdapter,
    @JvmField val tvShowSource: ContentStatusAdapter,
    @JvmField val seriesSource: ContentDetailAdapter,
    @JvmField val showFlowProvider: ShowFlowProvider,
    @JvmField val movieDetailsUseCase: MovieDetailsUseCase,
    @JvmField val preferencesRepository: PreferencesRepository,
) : ViewModel() {

    @JvmField
    val viewState = MutableStateFlow(
        SearchScreenViewState(
            ModuleViewState.template(R.string.movies), ModuleViewState.template(R.string.tvShows),
            ModuleViewState.template(R.string.series), TextFieldValue(""), false, Page.EMPTY, null, false,
        )
    )

    val state: StateFlow<SearchScreenViewState> get() = viewState

    /** The current language, which the analytics events carry. */
    @JvmField
    var currentQuery: String = ""

    var movieOffset = 0
    var showOffset = 0
    var seriesOffset = 0

    init {
        preferencesRepository.localeFlow.filterNotNull().onEach { SetSearchQueryContinuation(this, null).invoke(it, null) }
            .launchIn(viewModelScope)
        viewState.map { ExtractSearchQueryContinuation(null).invoke(it, null) as String }
            .distinctUntilChanged()
            .debounce(QUERY_DEBOUNCE_MS)
            .filter { isQueryValid(it) }
            .onEach { ResetSearchResultsContinuation(this, null).invoke(it, null) }
            .onEach {
                loadMoviesPage(0)
                loadTvShowsPage(0)
                loadSeriesPage(0)
            }
            .launchIn(viewModelScope)
    }

    /** A query is searched from [MIN_QUERY_LENGTH] characters on, spaces around it aside. */
    fun isQueryValid(text: String): Boolean = text.trim().length >= MIN_QUERY_LENGTH

    fun loadMoviesPage(page: Int) {
        movieOffset = page
        loadPage(page, 0, MovieResultsCollector(this)) { it is Movie }
    }

    fun loadTvShowsPage(page: Int) {
        showOffset = page
        loadPage(page, 1, ShowResultsCollector(this)) { it is Show && it.subtype == ShowSubType.TV_SHOW }
    }

    fun loadSeriesPage(page: Int) {
        seriesOffset = page
        loadPage(page, 2, SeriesResultsCollector(this)) { it is Show && it.subtype == ShowSubType.SERIES }
    }

    /**
     * Marks row [row] (0 movies, 1 TV shows, 2 series) as loading, asks the search service for page
     * [page] (from 0) of the current query and hands the row its kind of results; the row has more
     * while the service's page came back full.
     */
    private fun loadPage(page: Int, row: Int, collector: kotlinx.coroutines.flow.FlowCollector<Any?>, keep: (Asset) -> Boolean) {
        viewState.update {
            // Mask 487 keeps everything of the row but the loading and error flags.
            val module = listOf(it.movieResultsViewState, it.showResultsViewState, it.seriesResultsViewState)[row]
            val loading = ModuleViewState.`copy$default`(module, null, true, false, 0, false, 487)
            SearchScreenViewState.`copy$default`(
                it, loading, loading, loading, null, false, null, false, 255 and (1 shl row).inv(),
            )
        }
        val query = viewState.value.searchQuery.text
        val limit = cmsContentUseCase.config.carouselDisplayLimit
        viewModelScope.launch {
            val result = movieSource.contentRepository.searchContent(query, page, limit).map { found ->
                val assets = (found as ContainerContent).items.filterIsInstance<Asset>()
                ContainerContent(assets.filter(keep), page + 1, assets.size >= limit)
            }
            flowOf(result).collect(collector)
        }
    }

    /** Loads the whole movie or show behind a search result into fullAsset. */
    suspend fun fetchFullAsset(asset: Asset) {
        if (asset is Movie) {
            movieDetailsUseCase.getMovieDetails(asset.id).collect(AssetDetailCollector(this, 0))
        } else {
            showFlowProvider.observeShow(asset.id).collect(AssetDetailCollector(this, 1))
        }
    }

    companion object {
        const val MIN_QUERY_LENGTH = 2
        const val QUERY_DEBOUNCE_MS = 500L
    }
}
