/*
 * Wraps an animated pager scroll to a page as a suspend block, matching the shape launch expects.
 */
package app.compose.preview

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal fun scrollToPage(pagerState: PagerState, page: Int): suspend CoroutineScope.() -> Unit = {
    pagerState.animateScrollToPage(page)
}
