package app.subscription

import app.tracking.EventBus
import app.tracking.TrackerGroup

class PaymentErrorAction(
  private val subscription: PaymentResult,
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
  private val subscription: PaymentResult,
  private val onDone: () -> Unit
) : () -> Unit {
  override fun invoke() {
    // Billing response codes mapped to retry tracking events
    val event = when (subscription.errorCode) {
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
    // EventBus.trackers to be a TrackerGroup.
    if (event != null) {
      (EventBus.trackers as TrackerGroup).sendEvent(event)
    }
    onDone()
  }
}

class PaymentCancelRetryAction(
  private val subscription: PaymentResult,
  private val onDone: () -> Unit
) : () -> Unit {
  /**
   * Logs the cancel reason, tracks the retry event, then calls onDone, in that order.
   */
  override fun invoke() {
    logBillingCancelReason(subscription)
    (EventBus.trackers as TrackerGroup).sendEvent("svod_cancel_retry_payment")
    onDone()
  }
}
