/*
 * Suspends until the pager finishes animating to the given page.
 */
package app.showdetail.ui

import com.google.accompanist.pager.PagerState

suspend fun ScrollToPageCoroutine(pagerState: PagerState, page: Int) {
    pagerState.animateScrollToPage(page)
}
