package app.subscription

import navigation.pages.deepLinksOf

/** The deep links that open the plans (the subscription_deeplink graph). */
object SubscriptionDeepLinks {
    val deepLinks = deepLinksOf("subscription")
}
