package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.Asset
import search.SearchLoadMoreAssetsCombined
import search.SearchScreenViewState
import search.SearchViewEvent
import search.SubmitQuery
import tv.app1001.android.R

/**
 * Back and the query field, then each result row (movies, TV shows, series) with its items by
 * title; "see all" asks every row that has more for its next page. A query with no results at all
 * says so once nothing is loading.
 */
@Composable
fun SearchContent(
    state: SearchScreenViewState,
    onBack: () -> Any?,
    onItemClick: (Any?) -> Unit,
    onEvent: (SearchViewEvent) -> Unit,
) {
    val rows = listOf(state.movieResultsViewState, state.showResultsViewState, state.seriesResultsViewState)
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Row {
            TextButton(onClick = { onBack() }) { Text(stringResource(R.string.back)) }
            TextField(
                value = state.searchQuery,
                onValueChange = { onEvent(SubmitQuery(it)) },
                modifier = Modifier.testTag("search_field"),
                placeholder = { Text(stringResource(R.string.search)) },
            )
        }
        val query = state.searchQuery.text
        if (query.isNotEmpty() && !state.isQueryBelowThreshold && rows.none { it.isLoading } && rows.all { it.items.isEmpty() }) {
            Text(stringResource(R.string.noResultsFound, query), Modifier.padding(vertical = 16.dp))
        }
        for (row in rows) {
            @Suppress("UNCHECKED_CAST")
            val items = row.items as List<Asset>
            if (items.isEmpty()) continue
            Text(stringResource(row.itemTypeTitle), Modifier.padding(top = 12.dp))
            for (asset in items) {
                Text(asset.title, Modifier.padding(vertical = 4.dp).clickable { onItemClick(asset) })
            }
        }
        if (rows.any { it.hasMorePage }) {
            TextButton(onClick = { onEvent(SearchLoadMoreAssetsCombined.INSTANCE) }, modifier = Modifier.testTag("search_more")) {
                Text(stringResource(R.string.seeAll))
            }
        }
    }
}
