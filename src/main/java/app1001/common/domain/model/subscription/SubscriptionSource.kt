/*
 * Four plain constants naming subscription sources, with no attached string values.
 */
package app1001.common.domain.model.subscription

enum class SubscriptionSource {
    EVERGENT,
    LOCAL,
    PlayStore,
    AppStore
}
