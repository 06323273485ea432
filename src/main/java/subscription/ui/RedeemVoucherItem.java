/*
 * Stateless menu item for redeeming a voucher, with the voucher icon and title. Any two instances
 * are equal, even ones made through the public constructor, and the hash and text are constant.
 */
package subscription.ui;

import tv.app1001.android.R;

public final class RedeemVoucherItem extends SubscriptionMenuItem {
  public static final RedeemVoucherItem INSTANCE = new RedeemVoucherItem();

  public RedeemVoucherItem() {
    super(R.drawable.ic_voucher, R.string.redeemVoucher);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof RedeemVoucherItem)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // A fixed hash, consistent with equals treating every instance as equal.
    return -1826779161;
  }

  @Override
  public final String toString() {
    return "RedeemVoucher";
  }
}
