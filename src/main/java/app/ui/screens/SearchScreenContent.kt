package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import app.search.pager.processEvent
import search.SearchViewModel

/**
 * The search destination ("search_destination"): the query and the three result rows of
 * [SearchViewModel]; a result opens its details.
 */
@Composable
fun SearchScreenContent(onBackClick: () -> Any?, onOptionClick: (Any?) -> Unit) {
    val viewModel: SearchViewModel = hiltViewModel()
    val state by viewModel.viewState.collectAsState()
    SearchContent(state, onBackClick, onOptionClick) { viewModel.processEvent(it) }
}
