// Stand-in for Accompanist Pager (com.google.accompanist:accompanist-pager, served as an Android AAR
// only): the members the app calls, built on a LazyRow whose items fill the pager's width and snap
// to one page, as Accompanist's own pager was.
package com.google.accompanist.pager

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.layout.Arrangement

@RequiresOptIn(message = "Accompanist Pager is experimental.")
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalPagerApi

/** The scope of a page's content. */
@Stable
interface PagerScope {
    val currentPage: Int
    val currentPageOffset: Float
}

/** The state of a pager: the page shown and the scrolling between pages. */
@Stable
class PagerState(currentPage: Int = 0) : ScrollableState {
    internal val lazyListState = LazyListState(firstVisibleItemIndex = currentPage)

    private var pageCountState by mutableIntStateOf(0)

    /** The number of pages the pager was last laid out with. */
    val pageCount: Int
        get() = pageCountState

    /** The page that takes up most of the pager. */
    val currentPage: Int
        get() {
            val first = lazyListState.layoutInfo.visibleItemsInfo.firstOrNull()
                ?: return lazyListState.firstVisibleItemIndex
            return if (first.size > 0 && lazyListState.firstVisibleItemScrollOffset > first.size / 2) {
                first.index + 1
            } else {
                first.index
            }
        }

    /** How far the pager has scrolled from currentPage, as a fraction of a page (-0.5 .. 0.5). */
    val currentPageOffset: Float
        get() {
            val first = lazyListState.layoutInfo.visibleItemsInfo.firstOrNull() ?: return 0f
            if (first.size == 0) return 0f
            return (first.index - currentPage) + lazyListState.firstVisibleItemScrollOffset / first.size.toFloat()
        }

    override val isScrollInProgress: Boolean
        get() = lazyListState.isScrollInProgress

    override fun dispatchRawDelta(delta: Float): Float = lazyListState.dispatchRawDelta(delta)

    override suspend fun scroll(scrollPriority: MutatePriority, block: suspend ScrollScope.() -> Unit) =
        lazyListState.scroll(scrollPriority, block)

    /** Animates to page (and pageOffset of a page beyond it). */
    suspend fun animateScrollToPage(page: Int, pageOffset: Float = 0f) {
        val size = lazyListState.layoutInfo.visibleItemsInfo.firstOrNull()?.size ?: 0
        lazyListState.animateScrollToItem(page, (size * pageOffset).toInt())
    }

    /** Jumps to page (and pageOffset of a page beyond it). */
    suspend fun scrollToPage(page: Int, pageOffset: Float = 0f) {
        val size = lazyListState.layoutInfo.visibleItemsInfo.firstOrNull()?.size ?: 0
        lazyListState.scrollToItem(page, (size * pageOffset).toInt())
    }

    internal fun updatePageCount(count: Int) {
        pageCountState = count
    }

    companion object {
        val Saver: Saver<PagerState, Int> = Saver(save = { it.currentPage }, restore = { PagerState(it) })
    }
}

/** A PagerState kept across recompositions (and saved state), starting at initialPage. */
@Composable
fun rememberPagerState(initialPage: Int = 0): PagerState =
    rememberSaveable(saver = PagerState.Saver) { PagerState(currentPage = initialPage) }

/** A horizontally scrolling pager of count pages, each as wide as the pager, snapping to a page. */
@Composable
fun HorizontalPager(
    count: Int,
    modifier: Modifier = Modifier,
    state: PagerState = rememberPagerState(),
    reverseLayout: Boolean = false,
    itemSpacing: Dp = 0.dp,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    key: ((page: Int) -> Any)? = null,
    userScrollEnabled: Boolean = true,
    content: @Composable PagerScope.(page: Int) -> Unit,
) {
    SideEffect { state.updatePageCount(count) }
    val scope = object : PagerScope {
        override val currentPage: Int get() = state.currentPage
        override val currentPageOffset: Float get() = state.currentPageOffset
    }
    LazyRow(
        modifier = modifier,
        state = state.lazyListState,
        contentPadding = contentPadding,
        reverseLayout = reverseLayout,
        horizontalArrangement = Arrangement.spacedBy(itemSpacing),
        verticalAlignment = verticalAlignment,
        flingBehavior = rememberSnapFlingBehavior(state.lazyListState),
        userScrollEnabled = userScrollEnabled,
    ) {
        items(count = count, key = key) { page ->
            Box(
                modifier = Modifier.fillParentMaxWidth().fillMaxHeight(),
                contentAlignment = Alignment.Center,
            ) {
                scope.content(page)
            }
        }
    }
}
