package app.content;

import app.library.MiddlewareSubscriptionRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Billing of the user's subscription on the middleware, for the subscription screens and the main screen.
 */
public final class BillingDataSource extends PartnerSources {
    public final MiddlewareSubscriptionRepository subscriptionRepository;

    public BillingDataSource(MiddlewareSubscriptionRepository subscriptionRepository) {
        super(subscriptionRepository);
        this.subscriptionRepository = subscriptionRepository;
    }
}
