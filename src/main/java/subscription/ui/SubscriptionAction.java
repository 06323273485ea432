package subscription.ui;

/**
 * A user action of the manage-subscription screen, handled by ManageSubscriptionViewModel.
 */
public interface SubscriptionAction {
}
