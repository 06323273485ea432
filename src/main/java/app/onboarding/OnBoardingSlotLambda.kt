/*
 * Wraps one of three onboarding composables as a single callable slot chosen by kind. Kind 0
 * renders the pager, kind 1 the bottom section, and any other kind the get-started bottom section,
 * with target and state cast to whatever that branch needs.
 */
package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.Modifier
class OnBoardingSlotLambda(
    val pageIndex: Int,
    val changed: Int,
    val defaults: Int,
    val kind: Int,
    val target: Any?,
    val state: Any?
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> OnBoardingPager(target as Modifier, pageIndex, state as PagerState)
            1 -> OnBoardingBottomSection(target as LazyListState, pageIndex, state as () -> Unit)
            else -> OnBoardingGetStartedBottomSection(target as LazyGridState, pageIndex, state as () -> Unit)
        }
    }
}
