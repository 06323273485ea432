package subscription.ui;

/**
 * A one-shot navigation effect of the manage-subscription screen.
 */
public interface SubscriptionEffect {
}
