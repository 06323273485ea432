/*
 * Maps exact status text, such as Final Bill, to constants; any other text, case variants
 * included, gives null.
 */
package app1001.common.domain.model.subscription

enum class SubscriptionStatus(val value: String) {
    Active("Active"),
    FinalBill("Final Bill");

    companion object {
        private val map = entries.associateBy { it.value }
        fun fromString(value: String): SubscriptionStatus? {
            return map[value]
        }
    }
}
