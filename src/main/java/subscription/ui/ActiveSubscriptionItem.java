/*
 * Menu item for an active subscription, shown with the premium crown icon and the premium
 * subscription title. It carries the subscription type, which alone decides equality, hashing and
 * its text.
 */
package subscription.ui;

import app1001.common.domain.model.subscription.SubscriptionType;

import tv.app1001.android.R;

public final class ActiveSubscriptionItem extends SubscriptionMenuItem {
  public final SubscriptionType subscriptionType;

  public ActiveSubscriptionItem(SubscriptionType subscriptionType) {
    // Icon and title are fixed here, so two items can differ only by subscriptionType.
    super(R.drawable.premium_crown, R.string.tvPremiumSubscription);
    this.subscriptionType = subscriptionType;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ActiveSubscriptionItem)) {
      return false;
    }
    ActiveSubscriptionItem other = (ActiveSubscriptionItem) obj;
    // Reference comparison, so two items with null types are equal.
    return this.subscriptionType == other.subscriptionType;
  }

  @Override
  public final int hashCode() {
    SubscriptionType subscriptionType = this.subscriptionType;
    // A null type hashes to 0, which keeps hashCode consistent with equals for two null types.
    return subscriptionType == null ? 0 : subscriptionType.hashCode();
  }

  @Override
  public final String toString() {
    return "ActiveSubscription(type=" + this.subscriptionType + ")";
  }
}
