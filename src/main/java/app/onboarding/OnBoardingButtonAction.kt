/*
 * Wraps an onboarding button click in an invokable object whose behaviour is fixed by the kind
 * code that each public constructor sets. Kind 0 holds a coroutine scope and pager state: it
 * animates to the next page, or calls onAction when isPremium is true. Kind 1 holds an optional
 * asset callback and an asset: it runs onAction and sends two tracker events, or hands the asset
 * to the callback when isPremium is true.
 */
package app.onboarding

import app1001.common.domain.model.Asset
import app.mycontent2.AnalyticsTrackLambda
import app.tracking.EventBus
import app.tracking.TrackerGroup
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * callback and value are untyped, so perform casts them according to kind; building with a kind
 * that does not match these contents would fail at the cast.
 */
class OnBoardingButtonAction private constructor(
    val kind: Int,
    val isPremium: Boolean,
    val onAction: () -> Unit,
    val callback: Any?,
    val value: Any?
) : () -> Unit {

    constructor(
        isPremium: Boolean,
        scope: CoroutineScope,
        onAction: () -> Unit,
        pagerState: PagerState
    ) : this(0, isPremium, onAction, scope, pagerState)

    constructor(
        isPremium: Boolean,
        onAction: () -> Unit,
        onAssetClick: ((Asset) -> Unit)?,
        asset: Asset
    ) : this(1, isPremium, onAction, onAssetClick, asset)

    override fun invoke() {
        perform()
    }

    fun perform() {
        when (kind) {
            0 -> {
                // Moves the pager one page forward unless the flag is set
                if (!isPremium) {
                    (callback as CoroutineScope).launch {
                        val pagerState = value as PagerState
                        // The target is the current page plus one, so from page 2 the pager
                        // animates to page 3.
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                } else {
                    onAction()
                }
            }
            else -> {
                // A null asset callback makes the premium click do nothing.
                if (!isPremium) {
                    onAction()
                    (EventBus.trackers as TrackerGroup).trackEvent(AnalyticsTrackLambda(value as Asset, 5))
                    (EventBus.trackers as TrackerGroup).sendEvent("subscribe_clicked")
                } else {
                    (callback as ((Asset) -> Unit)?)?.invoke(value as Asset)
                }
            }
        }
    }
}
