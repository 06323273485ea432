package app.subscription

import app.tracking.EventBus
import app.ui.callbacks.CaseLambda
import app1001.common.domain.model.subscription.IspSubscriptionState

/**
 * What [SubscriptionViewModel.dispatch] runs once the ISP user's claim left the account a paid
 * package: the ISP redemption is tracked ("isp_successful_redemption", CaseLambda kind 24).
 */
class LoginIspUserSuccess(
    private val viewModel: SubscriptionViewModel,
    private val ispState: IspSubscriptionState,
) : () -> Unit {
    override fun invoke() = EventBus.trackers.trackEvent(CaseLambda(24, viewModel, ispState))
}
