package app.ui.screen

import androidx.compose.runtime.Composable
import app.search.pager.SearchScreen

/** The "search_destination" screen: a result picked opens its details; back leaves the search. */
@Composable
fun SearchScreenContent(onBackClick: () -> Any?, onOptionClick: (Any?) -> Unit) {
    SearchScreen(onItemClick = { onOptionClick(it) }, onNavUp = { onBackClick() })
}
