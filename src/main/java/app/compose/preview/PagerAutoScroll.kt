package app.compose.preview

import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.PagerState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Brings the pager back to its first page, unless it is being scrolled. */
class PagerAutoScroll(
    @JvmField val pagerState: PagerState,
    @JvmField val isScrolling: MutableState<Boolean>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!isScrolling.value) {
            pagerState.scrollToPage(0)
        }
    }
}
