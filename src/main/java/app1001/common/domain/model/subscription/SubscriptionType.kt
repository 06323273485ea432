/*
 * Two plain billing period constants, yearly and monthly, with no attached values.
 */
package app1001.common.domain.model.subscription

enum class SubscriptionType {
    Yearly,
    Monthly,
}
