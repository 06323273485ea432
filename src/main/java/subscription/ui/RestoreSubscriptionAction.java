/*
 * Stateless subscription action requesting a restore of the subscription. Any two instances
 * compare equal, with a constant hash and text, so the shared instance and any other copy behave
 * the same.
 */
package subscription.ui;

public final class RestoreSubscriptionAction implements SubscriptionAction {
  public static final RestoreSubscriptionAction instance = new RestoreSubscriptionAction();

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof RestoreSubscriptionAction)) {
      return false;
    }
    RestoreSubscriptionAction other = (RestoreSubscriptionAction) obj;
    // The class has no fields, so any other RestoreSubscriptionAction is equal.
    return true;
  }

  @Override
  public final int hashCode() {
    return -1534728182;
  }

  @Override
  public final String toString() {
    return "RestoreSubscription";
  }
}
