package app.subscription

import app.localization.ServiceLocator
import app.tracking.TrackerGroup
import app.ui.compose.logBillingCancelReason

class PaymentErrorAction(
  private val subscription: SubscriptionResult,
  private val onDone: () -> Unit
) : () -> Unit {
  /**
   * The cancel reason is logged before onDone runs.
   */
  override fun invoke() {
    logBillingCancelReason(subscription)
    onDone()
  }
}

class PaymentErrorRetryAction(
  private val subscription: SubscriptionResult,
  private val onDone: () -> Unit
) : () -> Unit {
  override fun invoke() {
    // Billing response codes mapped to retry tracking events
    val event = when (subscription.responseCode) {
      -1 -> "service_disconnected_retry"
      2 -> "service_unavailable_retry"
      3 -> "billing_unavailable_retry"
      -3 -> "svod_retry_timeout_error"
      6 -> "svod_return_later_server_issue"
      12 -> "svod_try_payment_network_issue"
      66 -> "svod_server_failed_retry"
      else -> null
    }
    // Codes without a mapping send no event, but onDone still runs. The cast needs
    // ServiceLocator.tracker() to return a TrackerGroup.
    if (event != null) {
      (ServiceLocator.tracker() as TrackerGroup).trackEvent(event)
    }
    onDone()
  }
}

class PaymentCancelRetryAction(
  private val subscription: SubscriptionResult,
  private val onDone: () -> Unit
) : () -> Unit {
  /**
   * Logs the cancel reason, tracks the retry event, then calls onDone, in that order.
   */
  override fun invoke() {
    logBillingCancelReason(subscription)
    (ServiceLocator.tracker() as TrackerGroup).trackEvent("svod_cancel_retry_payment")
    onDone()
  }
}
