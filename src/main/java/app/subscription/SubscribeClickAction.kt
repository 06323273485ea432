/*
 * Handles a subscribe click. It does nothing while loading and sends logged-out users to login.
 * Logged-in users go home or take the failure path, depending on the stored purchase result.
 */
package app.subscription

import app1001.common.domain.model.subscription.PackageType

class SubscribeClickAction(
  private val isLoading: Boolean,
  private val isLoggedIn: Boolean,
  private val navigateToLogin: () -> Unit,
  private val subscriptionResult: PaymentResult?,
  private val packageType: PackageType,
  private val navigateHome: () -> Unit,
  private val onPaymentFailed: () -> Unit
) : () -> Unit {
  override fun invoke() {
    if (isLoading) return
    when {
      isLoggedIn -> {
        val subscribeResult = subscriptionResult
        // Success needs the result type that matches the package. A null result, or a
        // PaymentSuccess for an Entertainment package, counts as failure.
        val isSuccess = subscribeResult?.let { result ->
          when {
            packageType.isEntertainment() -> result is EntertainmentWelcome
            packageType.isUltimate() -> result is UltimatePremiumWelcome
            else -> result is PaymentSuccess
          }
        } ?: false
        if (isSuccess) {
          navigateHome()
        } else {
          onPaymentFailed()
          logBillingCancelReason(subscriptionResult)
        }
      }
      else -> navigateToLogin()
    }
  }
}
