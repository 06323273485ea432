/*
 * Picks the pager tab to show from three search result rows and scrolls to it, unless
 * suppressScroll is true at the moment the rows emit. The function suspends while it collects, so
 * the caller's coroutine stays busy until it is cancelled.
 */
package app.search.pager

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import search.ModuleViewState

@OptIn(ExperimentalPagerApi::class)
suspend fun PagerScrollEffect(
    moviesRow: ModuleViewState,
    tvShowsRow: ModuleViewState,
    seriesRow: ModuleViewState,
    pagerState: PagerState,
    suppressScroll: MutableState<Boolean>
){
    combine(
        snapshotFlow { moviesRow },
        snapshotFlow { tvShowsRow },
        snapshotFlow { seriesRow }
    ) { moviesRowState, tvShowsRowState, seriesRowState ->
        if (!suppressScroll.value) {
            // Scroll to the first tab that has results
            val page =
                if (moviesRowState.items.isNotEmpty()) 0
                else if (tvShowsRowState.items.isNotEmpty()) 1
                else if (seriesRowState.items.isNotEmpty()) 2
                else 0
            pagerState.scrollToPage(page)
        }
    }.collect()
}
