package app.subscription

import androidx.appcompat.app.r_2

class NavigationAction(
  private val handler: (SubscriptionEvent) -> Unit,
  private val activity: r_2
) : () -> Unit {
  override fun invoke() {
    // Wraps the activity in a continue event for the handler.
    handler(OnClickContinue(activity))
  }
}

class RetryNavigationAction(
  private val handler: (SubscriptionEvent) -> Unit,
  private val activity: r_2
) : () -> Unit {
  override fun invoke() {
    // Wraps the activity in a retry event for the handler.
    handler(OnClickRetry(activity))
  }
}
