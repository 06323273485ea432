package app.search.pager

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.TextFieldValue
import androidx.hilt.navigation.compose.hiltViewModel
import app.player.ui2.ScreenLambda
import app1001.common.domain.model.Asset
import app1001.common.domain.model.subscription.PackageType
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlin.coroutines.Continuation
import kotlin.reflect.KFunction1
import kotlinx.coroutines.CoroutineScope
import search.FetchFullAsset
import search.InvalidateSearch
import search.ModuleViewState
import search.SearchAnalyticsLogs
import search.SearchLoadMoreAssetsCombined
import search.SearchScreenViewState
import search.SearchViewEvent
import search.SearchViewModel

/** Back, then the query field (ScreenLambda's search kind); each change of the query goes to [handler] as SubmitQuery. */
@Composable
fun SearchTopBar(
    handler: KFunction1<SearchViewEvent, Unit>,
    focusRequester: FocusRequester,
    onNavUp: () -> Unit,
    viewState: State<SearchScreenViewState>,
) {
    (ScreenLambda(handler, focusRequester, onNavUp, viewState, 5) as @Composable () -> Unit)()
}

/** The search screen's query field: shows [query] ([placeholder] while empty) and hands each edit to [onValueChange]. */
@Composable
fun SearchField(
    query: TextFieldValue,
    onValueChange: (Any?) -> Unit,
    focusRequester: FocusRequester,
    placeholder: String,
    modifier: Modifier = Modifier,
) {
    TextField(
        value = query,
        onValueChange = onValueChange,
        modifier = modifier.focusRequester(focusRequester).testTag("search_field"),
        placeholder = { Text(placeholder) },
    )
}

/**
 * The results under the top bar. A result picked asks for its full asset; once that arrives it is
 * opened (once) and the search's full asset is cleared.
 */
@Composable
fun SearchScreenContent(
    paddingValues: PaddingValues,
    onItemClick: (Asset) -> Unit,
    handler: KFunction1<SearchViewEvent, Unit>,
    viewState: State<SearchScreenViewState>,
    resultsViewState: State<SearchScreenViewState>,
    emitViewEvent: MutableState<Boolean>,
) {
    val packageType by hiltViewModel<SearchViewModel>().preferencesRepository.packageTypeFlow.collectAsState(PackageType.Free)
    val results = resultsValue(resultsViewState)
    val fullAsset = results.fullAsset
    LaunchedEffect(fullAsset) {
        if (fullAsset != null && emitViewEvent.value) {
            emitViewEvent.value = false
            onItemClick(fullAsset)
            handler(InvalidateSearch.INSTANCE)
        }
    }
    SearchContentComposable(
        Modifier.padding(paddingValues),
        viewState.value.searchQuery.text,
        results.movieResultsViewState,
        results.showResultsViewState,
        results.seriesResultsViewState,
        { handler(SearchLoadMoreAssetsCombined.INSTANCE) },
        { handler(it) },
        { asset ->
            emitViewEvent.value = true
            handler(FetchFullAsset(asset as Asset))
        },
        packageType,
    )
}

/**
 * The block SearchResults relaunches as its rows or the picked tab change: once no row loads, the
 * grid shows the picked tab's row (all rows while none is picked), and a finished search logs its
 * number of results.
 */
@Suppress("UNUSED_PARAMETER")
fun SearchAnalyticsLogsHolder(
    movieResultViewState: ModuleViewState,
    seriesResultViewState: ModuleViewState,
    showResultViewState: ModuleViewState,
    allModules: SnapshotStateList<ModuleViewState>,
    onSearchAnalyticsLogs: (SearchAnalyticsLogs) -> Unit,
    pageCount: MutableState<Int>,
    visibleResults: MutableState<List<Any?>>,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    if (allModules.none { it.isLoading }) {
        val index = pageCountValue(pageCount)
        visibleResults.value = if (index in allModules.indices) allModules[index].items else allModules.flatMap { it.items }
        if (allModules.any { it.offset > 0 }) onSearchAnalyticsLogs(SearchAnalyticsLogs(allModules.sumOf { it.items.size }))
    }
}

/** The block run as the pager's scrolling starts or stops: a scroll of the user's own stops the automatic one. */
@OptIn(ExperimentalPagerApi::class)
@Suppress("UNUSED_PARAMETER")
fun PagerScrollEffect(pagerState: PagerState, suppressScroll: MutableState<Boolean>, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    if (pagerState.isScrollInProgress) suppressScroll.value = true
}

/** The block that keeps the pager on the first row with results (PagerScrollEffect). */
@OptIn(ExperimentalPagerApi::class)
@Suppress("UNUSED_PARAMETER")
fun SearchEventHandler(
    movieResultViewState: ModuleViewState,
    seriesResultViewState: ModuleViewState,
    showResultViewState: ModuleViewState,
    pagerState: PagerState,
    suppressScroll: MutableState<Boolean>,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    PagerScrollEffect(movieResultViewState, showResultViewState, seriesResultViewState, pagerState, suppressScroll)
}
