/*
 * Launches one of three page-scroll suspend calls in a given coroutine scope when invoked, so
 * plain non-suspending callbacks can move the pager.
 */
package app.movie.detail

import app.showdetail.ui.ScrollToPageCoroutine
import app.showdetail.ui.ScrollToPageEffect
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PagerScrollLambda(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val page: Int,
    private val kind: Int
) : Function0<Unit> {

    // kind selects which scroll coroutine is launched
    override fun invoke() {
        when (kind) {
            // launch returns at once; the animated scroll runs later in scope and stops if scope
            // is cancelled.
            0 -> scope.launch {
                scrollToPage(pagerState, page)
            }

            1 -> scope.launch {
                ScrollToPageCoroutine(pagerState, page)
            }

            else -> scope.launch {
                pagerState.ScrollToPageEffect(page)
            }
        }
    }
}
