/*
 * Two callable actions that, when invoked, send the handler an event holding the stored activity:
 * a continue event from one, a payment retry event from the other.
 */
package app.subscription

import androidx.appcompat.app.AppCompatActivity

class NavigationAction(
  private val handler: (SubscriptionEvent) -> Unit,
  private val activity: AppCompatActivity
) : () -> Unit {
  override fun invoke() {
    handler(OnClickContinue(activity))
  }
}

class RetryNavigationAction(
  private val handler: (SubscriptionEvent) -> Unit,
  private val activity: AppCompatActivity
) : () -> Unit {
  override fun invoke() {
    handler(RetryPayment(activity))
  }
}
