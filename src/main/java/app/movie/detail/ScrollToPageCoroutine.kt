/*
 * Suspends while the pager animates to the given page index.
 */
package app.movie.detail

import com.google.accompanist.pager.PagerState

suspend fun scrollToPage(pagerState: PagerState, page: Int) {
    pagerState.animateScrollToPage(page)
}
