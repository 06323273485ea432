package app.subscription;

/**
 * A one-shot navigation effect of the subscription plans screen.
 */
public interface SubscriptionEffect {
}
