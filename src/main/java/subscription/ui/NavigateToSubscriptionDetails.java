/*
 * Subscription effect that signals navigation to the subscription details, with no data. Every
 * instance is equal, and hashCode and toString are constant.
 */
package subscription.ui;

public final class NavigateToSubscriptionDetails implements SubscriptionEffect {
  public static final NavigateToSubscriptionDetails INSTANCE = new NavigateToSubscriptionDetails();

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof NavigateToSubscriptionDetails)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // A fixed hash, consistent with equals treating every instance as equal.
    return -2128688274;
  }

  @Override
  public final String toString() {
    return "NavigateToSubscriptionDetails";
  }
}
