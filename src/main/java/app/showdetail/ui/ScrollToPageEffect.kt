/*
 * Animates the receiver pager to the given page, suspending until the scroll finishes.
 */
package app.showdetail.ui

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
suspend fun PagerState.ScrollToPageEffect(
    page: Int
) {
    animateScrollToPage(page)
}
