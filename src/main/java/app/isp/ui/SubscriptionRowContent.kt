/*
 * Forwards to SubscriptionPaymentContent, passing kind 0 for card payment details and kind 1
 * otherwise.
 */
package app.isp.ui

import androidx.compose.runtime.Composable
import app1001.common.domain.model.subscription.Subscription

class SubscriptionRowContent(
    private val kind: Int,
    private val subscription: Subscription,
) {
    @Composable
    operator fun invoke() = when (kind) {
        // Any nonzero kind, negatives included, collapses to 1.
        0 -> SubscriptionPaymentContent(0, subscription)()
        else -> SubscriptionPaymentContent(1, subscription)()
    }
}
