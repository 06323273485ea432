/*
 * Suspends while the pager animates back to page index zero.
 */
package app.movie.detail

import com.google.accompanist.pager.PagerState

suspend fun scrollToStart(pagerState: PagerState) {
    pagerState.animateScrollToPage(0)
}
