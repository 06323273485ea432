/*
 * Shows search results for three result modules and the screen that hosts them. SearchScreen
 * collects the view model's two state flows with lifecycle awareness and passes them, with the
 * view model's event handler, to a top bar and a content area. SearchResults merges the three
 * modules' items and picks one of three outputs: a tab row, a no-results message, or a portrait
 * grid. A shared pageCount state is written by tab selection and read both as the selected tab and
 * as a LaunchedEffect key.
 */
package app.search.pager

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.subscription.PackageType

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.material.MaterialTheme
import app.ui.compose.getAppColors
import app1001.common.domain.model.Asset

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState

import container.EnhancedContainer

import search.ModuleViewState
import search.SearchAnalyticsLogs
import search.SearchScreenViewState
import search.SearchViewModel

import tabs.SearchTabRow

import tv.app1001.android.R

@OptIn(ExperimentalPagerApi::class)
@Composable
fun SearchResults(
    modifier: Modifier,
    query: String,
    movieResultViewState: ModuleViewState,
    showResultViewState: ModuleViewState,
    seriesResultViewState: ModuleViewState,
    onNextPage: () -> Unit,
    onSearchAnalyticsLogs: (SearchAnalyticsLogs) -> Unit,
    onItemClick: (Asset) -> Unit,
    userSubscriptionType: PackageType,
) {
    // Matches the three modules in allModules, so tab indices 0 to 2 always resolve there.
    val pagerSize = 3
    val pagerState = rememberPagerState()
    // Despite its name this holds a Boolean that starts false; flipping it restarts the
    // SearchEventHandler effect, which uses it as a key.
    val currentPageIndex = remember { mutableStateOf(false) }
    Column(modifier = modifier) {
        // If any one module is still loading, the tabs and the empty message stay hidden and the
        // grid title stays blank.
        val anyLoading = movieResultViewState.isLoading ||
            seriesResultViewState.isLoading ||
            showResultViewState.isLoading

        // Rebuilt whenever any module state changes; for example, 4 movies, 0 series and 2 shows
        // give a 6-item list.
        val allResults = remember(
            movieResultViewState,
            seriesResultViewState,
            showResultViewState,
        ) {
            mutableStateOf(movieResultViewState.items + seriesResultViewState.items + showResultViewState.items)
        }
        // Has no remember keys, so it keeps its first-composition value unless
        // SearchAnalyticsLogsHolder, which receives it, writes a new one.
        val visibleResults = remember {
            mutableStateOf(movieResultViewState.items + seriesResultViewState.items + showResultViewState.items)
        }
        // -1 stands for no tab chosen yet; tab selection stores an index from 0 to 2.
        val pageCount = remember { mutableStateOf(-1) }
        // The order is movie, series, show, so tab index 1 maps to the series module.
        val allModules = remember(movieResultViewState, seriesResultViewState, showResultViewState) {
            SnapshotStateList<ModuleViewState>().apply {
                addAll(listOf(movieResultViewState, seriesResultViewState, showResultViewState))
            }
        }

        // The current pageCount is one of the keys, so choosing a tab cancels and restarts this
        // block.
        LaunchedEffect(
            movieResultViewState,
            seriesResultViewState,
            showResultViewState,
            pageCountValue(pageCount),
            block = SearchAnalyticsLogsHolder(
                movieResultViewState,
                seriesResultViewState,
                showResultViewState,
                allModules,
                onSearchAnalyticsLogs,
                pageCount,
                visibleResults,
                null,
            ),
        )

        // One tab per result module (movies, series, shows)
        if (!anyLoading && allResults.value.isNotEmpty()) {
            // Drawn only once loading has finished and at least one module has items.
            SearchTabRow(
                items = List(pagerSize) { it },
                itemProvider = { index: Int -> allModules[index] },
                selectedItem = pageCountValue(pageCount),
                onItemSelected = remember { { index, _ -> pageCount.value = index } },
            )
        }
        Box(
            modifier = Modifier
                .fillMaxSize(),
        ) {
            // While anything is loading, this is false and the grid branch runs instead, even when
            // no items have arrived yet.
            if (!anyLoading && allResults.value.isEmpty()) {
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = stringResource(R.string.noResultsFound, query),
                    style = MaterialTheme.typography.body1,
                    fontSize = 16.sp,
                    color = Color(getAppColors().getColorOnBackground().toULong()),
                )
            } else {
                // Draws visibleResults, not allResults, and hands onNextPage over as the load-more
                // callback.
                EnhancedContainer(
                    items = visibleResults.value,
                    template = Container.Template.Grid(Container.ItemType.Portrait),
                    title = if (anyLoading || visibleResults.value.isEmpty()) {
                        ""
                    } else {
                        stringResource(R.string.searchResultsTitle)
                    },
                    callback = { data -> onItemClick(data) },
                    loadMoreProvider = onNextPage,
                    userSubscriptionType = userSubscriptionType,
                    position = 0,
                )
            }
        }

        // isScrollInProgress is the key, so the effect restarts each time a scroll starts or
        // stops.
        LaunchedEffect(
            pagerState.isScrollInProgress,
            block = PagerScrollEffect(pagerState, currentPageIndex, null),
        )

        // Restarts when currentPageIndex flips or when any module state is replaced.
        LaunchedEffect(
            currentPageIndex.value,
            movieResultViewState,
            seriesResultViewState, showResultViewState,
            block = SearchEventHandler(
                movieResultViewState,
                seriesResultViewState, showResultViewState,
                pagerState,
                currentPageIndex,
                null,
            ),
        )
    }
}

/**
 * Reading .value here during composition subscribes the caller to pageCount changes.
 */
fun pageCountValue(pageCount: MutableState<Int>): Int {
    return pageCount.value
}

/**
 * Collects both view-model flows only while the lifecycle is active, and shares a single
 * processEvent reference between the top bar and the content.
 */
@Composable
@Suppress("LongMethod")
fun SearchScreen(
    viewModel: SearchViewModel = hiltViewModel(),
    onItemClick: (Asset) -> Unit,
    onNavUp: () -> Unit,
) {
    // Remembered so that the top bar gets the same FocusRequester on every recomposition.
    val brushHolder = remember {
        FocusRequester()
    }
    val viewState = viewModel.viewState.collectAsStateWithLifecycle()
    val handler = viewModel::processEvent
    val resultsViewState = viewModel.state.collectAsStateWithLifecycle()
    // Starts true and survives recomposition; only SearchScreenContent receives it.
    val emitViewEvent = remember {
        mutableStateOf(true)
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            SearchTopBar(
                handler,
                brushHolder,
                onNavUp,
                viewState,
            )
        },
        content = { paddingValues ->
            SearchScreenContent(
                paddingValues,
                onItemClick,
                handler,
                viewState,
                resultsViewState,
                emitViewEvent,
            )
        },
    )
}

/**
 * Reading .value in composition makes the caller recompose when the state changes.
 */
fun resultsValue(state: State<SearchScreenViewState>): SearchScreenViewState {
    return state.value
}
