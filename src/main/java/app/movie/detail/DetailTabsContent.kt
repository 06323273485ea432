/*
 * Draws a row of rounded tab buttons for a detail screen pager, one for each supported tab type,
 * and scrolls the shared PagerState when a button is tapped. Both public row functions walk the
 * tab list and use each tab's position as its pager page. They pass that page to DetailTab, which
 * sizes and colours the button and lets DetailTabLabel bold the label of the current page.
 */
package app.movie.detail

import app1001.common.domain.model.ContentDetailsTabType
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.appColors

@Composable
fun DetailTabsContent(
    tabs: List<ContentDetailsTabType>,
    pagerState: PagerState,
    scope: CoroutineScope
) {
    // A tab's page index is its position in tabs, found with indexOf; if a tab type occurs twice,
    // both copies get the first position, so they highlight and scroll together.
    tabs.forEach { tab ->
        val index = tabs.indexOf(tab)
        // Only EPISODES and RECOMMENDATIONS get a button here; other types draw nothing but still
        // hold a position, so with tabs [TRAILER, EPISODES] the one button shown scrolls to page
        // 1.
        when (tab) {
            // An unselected EPISODES button keeps the muted colour while RECOMMENDATIONS turns
            // transparent; animateScrollToPage suspends, so the click launches it in the caller's
            // scope.
            ContentDetailsTabType.EPISODES -> DetailTab(
                tab = tab,
                index = index,
                pagerState = pagerState,
                backgroundColor = if (pagerState.currentPage == index) appColors().highlight
                else appColors().muted,
                onClick = { scope.launch { pagerState.animateScrollToPage(index) } }
            )

            ContentDetailsTabType.RECOMMENDATIONS -> DetailTab(
                tab = tab,
                index = index,
                pagerState = pagerState,
                backgroundColor = if (pagerState.currentPage == index) appColors().highlight
                else Color.Transparent,
                onClick = { scope.launch { pagerState.animateScrollToPage(index) } }
            )

            else -> {}
        }
    }
}

@Composable
fun MovieDetailTabsContent(
    tabs: List<ContentDetailsTabType>,
    pagerState: PagerState,
    scope: CoroutineScope
) {
    tabs.forEach { tab ->
        val index = tabs.indexOf(tab)
        // Same as DetailTabsContent except that TRAILER also gets a button; any other type still
        // draws nothing and keeps its index.
        when (tab) {
            ContentDetailsTabType.EPISODES -> DetailTab(
                tab = tab,
                index = index,
                pagerState = pagerState,
                backgroundColor = if (pagerState.currentPage == index) appColors().highlight
                else appColors().muted,
                onClick = { scope.launch { pagerState.animateScrollToPage(index) } }
            )

            ContentDetailsTabType.RECOMMENDATIONS -> DetailTab(
                tab = tab,
                index = index,
                pagerState = pagerState,
                backgroundColor = if (pagerState.currentPage == index) appColors().highlight
                else Color.Transparent,
                onClick = { scope.launch { pagerState.animateScrollToPage(index) } }
            )

            // The click recomputes the position with indexOf, which gives the same value as index.
            ContentDetailsTabType.TRAILER -> DetailTab(
                tab = tab,
                index = index,
                pagerState = pagerState,
                backgroundColor = if (pagerState.currentPage == index) appColors().highlight
                else Color.Transparent,
                onClick = { scope.launch { pagerState.animateScrollToPage(tabs.indexOf(tab)) } }
            )

            else -> {}
        }
    }
}

/**
 * Selection is read from the pager's current page rather than stored, so swiping the pager
 * restyles the buttons just as clicking does.
 */
@Composable
private fun DetailTab(
    tab: ContentDetailsTabType,
    index: Int,
    pagerState: PagerState,
    backgroundColor: Color,
    onClick: () -> Unit
) {
    Tab(
        selected = pagerState.currentPage == index,
        onClick = onClick,
        modifier = Modifier
            .padding(4.dp)
            .size(56.dp)
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(12.dp)
            ),
        text = { DetailTabLabel(tab, index, pagerState) }
    )
}

@Composable
private fun DetailTabLabel(tab: ContentDetailsTabType, index: Int, pagerState: PagerState) {
    // The label is the enum constant's name as written, and it is bold only on the current page.
    Text(
        text = tab.name,
        fontWeight = if (pagerState.currentPage == index) FontWeight.Bold else FontWeight.Normal
    )
}
