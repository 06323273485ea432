/*
 * Draws a pager tab label whose text is chosen by kind and whose color shows whether the pager
 * currently sits on this tab's page.
 */
package app.movie.detail

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.strings.resolveString
import app.ui.compose.getAppColors
import com.google.accompanist.pager.PagerState
import tv.app1001.android.R

class TabTitleLambda(
    private val pagerState: PagerState,
    private val page: Int,
    private val kind: Int
) {

    @Composable
    operator fun invoke() {
        // Kinds 0 and 3 both map to moreLikeThis, 2 to episodes, and 1 plus every other value to
        // trailer; for example kind 7 shows the trailer label.
        val title = resolveString(
            when (kind) {
                0 -> R.string.moreLikeThis
                1 -> R.string.trailer
                2 -> R.string.episodes
                3 -> R.string.moreLikeThis
                else -> R.string.trailer
            }
        )

        Text(
            text = title,
            // the selected tab is drawn in the primary color
            color = if (pagerState.currentPage == page) {
                getAppColors().primary()
            } else {
                Color(0xFFA3A4AC)
            },
            style = MaterialTheme.typography.button
        )
    }
}
