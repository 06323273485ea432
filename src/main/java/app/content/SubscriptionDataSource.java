package app.content;

import app.library.MiddlewareSubscriptionRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * The user's subscription on the middleware, for the subscription screens and the main screen.
 */
public final class SubscriptionDataSource implements app.domain.repository.AppSettingsRepository, app.domain.repository.OfflineRepository {
    public final MiddlewareSubscriptionRepository subscriptionRepository;

    public SubscriptionDataSource(MiddlewareSubscriptionRepository subscriptionRepository) {
        Intrinsics.checkNotNullParameter(subscriptionRepository, "subscriptionRepository");
        this.subscriptionRepository = subscriptionRepository;
    }

    /** Reloads the signed-in user's subscription (HomeViewModel's appSettingsRepository). */
    @Override
    public Object refresh(kotlin.coroutines.Continuation continuation) {
        return HomeSources.refreshSubscription(this.subscriptionRepository, continuation);
    }
}
