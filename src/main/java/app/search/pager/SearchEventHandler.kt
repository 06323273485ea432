/*
 * Adds the SearchViewModel's event handling. It turns each SearchViewEvent into a coroutine
 * launch, paging calls, a replacement of viewState, or a tracking event sent through EventBus. The
 * branches for submitting a query and invalidating the search rebuild the whole
 * SearchScreenViewState inside viewState.update. The paging branch reads state.value to decide
 * which rows still have pages to load.
 */
package app.search.pager

import androidx.lifecycle.viewModelScope
import app.tracking.EventBus
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import search.FetchFullAsset
import search.InvalidateSearch
import search.SearchAnalyticsLogs
import search.SearchLoadMoreAssetsCombined
import search.SearchScreenViewState
import search.SearchTrackingLambda
import search.SearchViewEvent
import search.SearchViewModel
import search.SubmitQuery
import search.ModuleViewState
import tv.app1001.android.R

fun SearchViewModel.processEvent(event: SearchViewEvent) {
    when (event) {
        is FetchFullAsset -> {
            // The fetch runs in viewModelScope, so processEvent returns at once, and the fetch is
            // cancelled together with that scope.
            viewModelScope.launch {
                fetchFullAsset(event.asset)
            }
        }
        is SearchLoadMoreAssetsCombined -> {
            // The state is read once, so all three rows are checked against the same state. A
            // value of -1 marks a row with no more pages. For example, movies with hasMorePage
            // true and offset 2 call loadMoviesPage(2), while a shows row with hasMorePage false
            // is skipped.
            val searchScreenViewState = state.value
            val moviePageNumber = if(searchScreenViewState.movieResultsViewState.hasMorePage) searchScreenViewState.movieResultsViewState.offset
            else -1
            val tvShowPageNumber = if(searchScreenViewState.showResultsViewState.hasMorePage) searchScreenViewState.showResultsViewState.offset
            else -1
            val seriesPageNumber = if(searchScreenViewState.seriesResultsViewState.hasMorePage) searchScreenViewState.seriesResultsViewState.offset
            else -1
            if(moviePageNumber != -1) loadMoviesPage(moviePageNumber)
            if(tvShowPageNumber != -1) loadTvShowsPage(tvShowPageNumber)
            if(seriesPageNumber != -1) loadSeriesPage(seriesPageNumber)
        }
        is SubmitQuery -> {
            // If the submitted text matches the current search text, nothing happens: there is no
            // reset and no tracking.
            if(state.value.searchQuery.text.equals(event.query.text).not()){
                // Each row resets to its template (offset 0), so paging restarts from the first
                // page.
                viewState.update {
                    SearchScreenViewState(
                        ModuleViewState.template(R.string.movies),
                        ModuleViewState.template(R.string.tvShows),
                        ModuleViewState.template(R.string.series),
                        event.query,
                        this@processEvent.isQueryValid(event.query.text).not(),
                        it.page,
                        it.fullAsset,
                        it.isError,
                    )
                }
                if(isQueryValid(event.query.text)){
                    // Tracking is sent only for valid queries. It passes code 0, the new query
                    // text, and currentQuery.
                    EventBus.trackers.trackEvent(SearchTrackingLambda(0, event.query.text, currentQuery))
                }
            }
        }
        is InvalidateSearch -> {
            // Mask 63 takes fullAsset and isError from the arguments.
            viewState.update {
                SearchScreenViewState.`copy$default`(it, null, null, null, null, false, null, false, 63)
            }
        }
        is SearchAnalyticsLogs -> {
            // This event is tracked with code 1 and the query text from the current state, not
            // from the event.
            EventBus.trackers.trackEvent(SearchTrackingLambda(1, state.value.searchQuery.text, event.searchResult))
        }
    }
}
