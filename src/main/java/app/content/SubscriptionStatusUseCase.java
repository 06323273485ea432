package app.content;

import app.domain.repository.PartnerApi;
import app.library.MiddlewareSubscriptionRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Status of the user's subscription on the middleware, for the main screen.
 */
public final class SubscriptionStatusUseCase extends IspUserSources implements PartnerApi {
    public final MiddlewareSubscriptionRepository subscriptionRepository;

    public SubscriptionStatusUseCase(MiddlewareSubscriptionRepository subscriptionRepository) {
        super(subscriptionRepository);
        this.subscriptionRepository = subscriptionRepository;
    }
}
