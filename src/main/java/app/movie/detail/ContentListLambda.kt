/*
 * Wraps a pager content call as a two-argument function object that receives a Composer and an
 * Int. The constructor fixes the pager state, modifier, items and a kind value, and each invoke
 * uses kind to pick which pager content composable gets that state.
 */
package app.movie.detail

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.PagerState
import app.ui.pager.PagerContent
import app.ui.pager.PagerContentWithModifier

class ContentListLambda(
    private val pagerState: PagerState,
    private val modifier: Modifier,
    private val items: List<MediaAsset?>,
    private val changed: Int,
    private val defaultFlags: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Secondary constructor takes items before the modifier and forwards them in the primary
     * constructor's order, so callers can use either argument order.
     */
    constructor(
        pagerState: PagerState,
        items: List<MediaAsset?>,
        modifier: Modifier,
        changed: Int,
        defaultFlags: Int,
        kind: Int
    ) : this(
        pagerState,
        modifier,
        items,
        changed,
        defaultFlags,
        kind
    )

    // kinds 0 to 2 show the plain pager content, all others the variant
    override fun invoke(composer: Composer, flags: Int) {
        // Each branch passes the same three stored values; only the composable that is called
        // differs.
        when (kind) {
            0 -> PagerContent(
                modifier = modifier,
                pagerState = pagerState,
                items = items
            )

            1 -> PagerContent(
                modifier = modifier,
                pagerState = pagerState,
                items = items
            )

            2 -> PagerContent(
                modifier = modifier,
                pagerState = pagerState,
                items = items
            )

            else -> PagerContentWithModifier(
                pagerState = pagerState,
                items = items,
                modifier = modifier
            )
        }
    }
}
