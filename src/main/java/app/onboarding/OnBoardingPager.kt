/*
 * Lays out the onboarding in one padded column: a horizontal pager that takes the spare height,
 * then a subscribe button and a close text button. Each button calls the host's callback directly.
 * OnBoardingScreen owns the pager state and remembers the scroll states the two bottom sections
 * use. Only the pager state is derived from state.page; the page index is also passed down to each
 * part.
 */
package app.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.getAppColors
import tv.app1001.android.R

/**
 * The onboarding (OnBoardingContent variant 0): its pages, the section that goes on to the plans
 * ([onNext]) and the one that closes it ([onFinish]).
 */
@Composable
fun OnBoardingScreen(state: OnBoardingState, onNext: () -> Unit, onFinish: () -> Unit) {
    // The pager starts on state.page and reports state.page + 1 pages, so it offers pages 0 up to
    // the current one. For example, page 2 gives three pages with the third shown, and page 0
    // gives a single page.
    val pagerState = rememberPagerState(state.page) { state.page + 1 }
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        // weight(1f) lets the pager take whatever height the two bottom sections leave in the
        // column.
        OnBoardingPager(Modifier.weight(1f), state.page, pagerState)
        // Each section gets its own remembered scroll state, which survives recompositions of this
        // screen.
        OnBoardingBottomSection(rememberLazyListState(), state.page, onNext)
        OnBoardingGetStartedBottomSection(rememberLazyGridState(), state.page, onFinish)
    }
}

/** The onboarding's pages: each invites to start watching for free. */
@Composable
fun OnBoardingPager(modifier: Modifier, pageIndex: Int, pagerState: PagerState) {
    // Every page draws the same text; only the test tag carries the page number, e.g.
    // onboarding_page_1.
    HorizontalPager(pagerState, modifier.fillMaxWidth()) { page ->
        Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            // The palette's on-background value is converted to ULong and used as Compose's packed
            // colour value.
            Text(
                stringResource(R.string.startWatchingForFree),
                Modifier.testTag("onboarding_page_$page"),
                color = Color(getAppColors().getColorOnBackground().toULong()),
            )
        }
    }
}

/** The section under page [pageIndex] that goes on to the plans. */
@Composable
fun OnBoardingBottomSection(listState: LazyListState, pageIndex: Int, onNext: () -> Unit) {
    // A one-item LazyRow, centred across the full width, holds the subscribe button.
    LazyRow(Modifier.fillMaxWidth(), listState, horizontalArrangement = Arrangement.Center) {
        item {
            // A click calls onNext directly; nothing in this screen changes state first. The
            // onboarding_next tag lets UI tests find the button.
            Button(onClick = onNext, modifier = Modifier.testTag("onboarding_next")) { Text(stringResource(R.string.subscribe)) }
        }
    }
}

/** The section under page [pageIndex] that closes the onboarding. */
@Composable
fun OnBoardingGetStartedBottomSection(gridState: LazyGridState, pageIndex: Int, onFinish: () -> Unit) {
    // GridCells.Fixed(1) makes a single-column grid, so the close button sits alone on one centred
    // row.
    LazyVerticalGrid(GridCells.Fixed(1), Modifier.fillMaxWidth(), gridState, horizontalArrangement = Arrangement.Center) {
        item {
            // onFinish is called directly on click; the onboarding_finish tag identifies the
            // button to UI tests.
            TextButton(onClick = onFinish, modifier = Modifier.testTag("onboarding_finish")) { Text(stringResource(R.string.close)) }
        }
    }
}
