/*
 * Maps payment method strings to constants: fromString tries an exact match first, then falls back
 * to the ISP constant for any text containing ISP, ignoring case.
 */
package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

@Serializable
enum class SubscriptionPaymentMethod(
    var value: String,
) {
    Coupon("Coupon"),
    GoogleWallet("Google Wallet"),
    CreditCard("Credit Card"),
    AppStoreBilling("App Store Billing"),
    ISP("ISP::");

    /**
     * Gives the text after the ISP:: prefix, such as X for ISP::X, and an empty string for other
     * constants or a value without the prefix.
     */
    val ispName: String
        get() {
            if (this == ISP && value.startsWith("ISP::")) {
                return value.substringAfter("ISP::")
            }
            return ""
        }

    companion object {
        private val map = entries.associateBy { it.value }

        fun fromString(value: String): SubscriptionPaymentMethod? {
            var result:SubscriptionPaymentMethod? = map[value]
            if (result == null) {
                // Unknown ISP values are kept on the shared ISP constant so ispName can read them
                if(value.contains("ISP",ignoreCase = true)){
                    result = ISP
                    result.value = value
                }
            }
            return result
        }
    }
}
