package app.content;

import app.library.MiddlewareSubscriptionRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * The user's subscription on the middleware, for the subscription screens and the main screen.
 */
public final class SubscriptionDataSource {
    public final MiddlewareSubscriptionRepository subscriptionRepository;

    public SubscriptionDataSource(MiddlewareSubscriptionRepository subscriptionRepository) {
        Intrinsics.checkNotNullParameter(subscriptionRepository, "subscriptionRepository");
        this.subscriptionRepository = subscriptionRepository;
    }
}
