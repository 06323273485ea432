package app.subscription;

/**
 * A user event of the subscription plans screen, handled by SubscriptionViewModel.
 */
public interface SubscriptionEvent {
}
