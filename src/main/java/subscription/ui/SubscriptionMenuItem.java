/*
 * Base of the subscription menu entries, holding the icon and title resource ids that each
 * subclass passes in.
 */
package subscription.ui;

public abstract class SubscriptionMenuItem {
  public final int iconRes;
  public final int titleRes;

  public SubscriptionMenuItem(int iconRes, int titleRes) {
    this.iconRes = iconRes;
    this.titleRes = titleRes;
  }
}
