/*
 * Animates the pager to the page whose position in tabTypes matches the given tab.
 */
package app.showdetail.ui

import app1001.common.domain.model.ContentDetailsTabType
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
private suspend fun ScrollToTabEffect(
    pagerState: PagerState,
    tabTypes: List<ContentDetailsTabType>,
    tab: ContentDetailsTabType
) {
    // indexOf gives the first match, or -1 when tab is absent, and that value is passed on
    // unchecked.
    pagerState.animateScrollToPage(
        tabTypes.indexOf(tab)
    )
}
