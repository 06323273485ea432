@file:JvmName("BillingCancelReason")

package app.subscription

import timber.log.Timber

/** Logs why a payment ended without a subscription: the result shown, with its billing response code. */
fun logBillingCancelReason(result: PaymentResult?) {
    Timber.tag("BillingClientManager").i("Billing cancelled: $result (response code ${result?.errorCode})")
}
