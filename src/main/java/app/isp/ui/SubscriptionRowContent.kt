package app.isp.ui

import androidx.compose.runtime.Composable
import app1001.common.domain.model.subscription.Subscription
import payment.CreditCardSubscriptionDetails
import app.ui.compose.ProfileUtils

/**
 * Uses the same kind rule as SubscriptionPaymentContent: 0 selects credit-card details, and any
 * other value selects voucher details.
 */
class SubscriptionRowContent(
    private val kind: Int,
    private val subscription: Subscription,
) {
    @Composable
    operator fun invoke() = when (kind) {
        0 -> CreditCardSubscriptionDetails(subscription)
        else -> ProfileUtils.VoucherSubscriptionDetails(subscription)
    }
}
