/*
 * Passes the search screen's inputs straight to SearchResults under that composable's parameter
 * names and adds no state or logic of its own. Every callback and row state is forwarded as it is,
 * so SearchResults decides how each one is used.
 */
package app.search.pager

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app1001.common.domain.model.subscription.PackageType
import search.ModuleViewState
import search.SearchViewEvent

@Composable
fun SearchContentComposable(
    modifier: Modifier,
    title: String,
    moviesRow: ModuleViewState,
    tvShowsRow: ModuleViewState,
    seriesRow: ModuleViewState,
    onBackClick: () -> Unit,
    onSearchEvent: (SearchViewEvent) -> Unit,
    onItemSelected: (Any) -> Unit,
    packageType: PackageType
) {
    // The mapping is not one-to-one by name. onBackClick goes in as onNextPage, onSearchEvent as
    // onSearchAnalyticsLogs, and title as query. Keep this in mind before renaming either side.
    SearchResults(
        modifier = modifier,
        query = title,
        movieResultViewState = moviesRow,
        showResultViewState = tvShowsRow,
        seriesResultViewState = seriesRow,
        onNextPage = onBackClick,
        onSearchAnalyticsLogs = onSearchEvent,
        onItemClick = onItemSelected,
        userSubscriptionType = packageType
    )
}
