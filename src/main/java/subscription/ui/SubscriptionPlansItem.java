/*
 * Stateless menu item for subscription plans, shown with the premium crown icon and the plan
 * title. Any two instances are equal, even ones made through the public constructor, with a
 * constant hash and text.
 */
package subscription.ui;

import tv.app1001.android.R;

public final class SubscriptionPlansItem extends SubscriptionMenuItem {
  public static final SubscriptionPlansItem INSTANCE = new SubscriptionPlansItem();

  public SubscriptionPlansItem() {
    super(R.drawable.premium_crown, R.string.subscriptionPlan);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SubscriptionPlansItem)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // A fixed hash, consistent with equals treating every instance as equal.
    return 1582916418;
  }

  @Override
  public final String toString() {
    return "SubscriptionPlans";
  }
}
