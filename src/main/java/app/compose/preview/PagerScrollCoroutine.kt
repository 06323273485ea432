/*
 * Suspend lambda that animates the captured PagerState to the captured page index; the receiving
 * CoroutineScope is not used.
 */
package app.compose.preview

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class PagerScrollCoroutine(
    val pagerState: PagerState,
    val page: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(page)
    }
}
