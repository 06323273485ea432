/*
 * Captures every argument of a PagerContent call and replays it when invoked as a composable
 * lambda. It passes the stored changed mask with its lowest bit set via the internal
 * updateChangedFlags, reachable through the Suppress annotation. It also passes the stored
 * defaults mask.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.preview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.compose.PagerContent
import com.google.accompanist.pager.PagerState

class PagerContentRenderer(
    val pagerState: PagerState,
    val pages: List<*>,
    val modifier: Modifier,
    val onClick: () -> Unit,
    val changed: Int,
    val defaults: Int,
    val variant: Int
) : (Composer, Int) -> Unit {
    /**
     * The changedFlags argument is ignored; only the captured changed and defaults values reach
     * PagerContent.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        PagerContent(
            pagerState,
            pages,
            modifier,
            onClick,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
