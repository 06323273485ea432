package subscription.ui;

import app1001.common.domain.model.subscription.Subscription;

import com.android.billingclient.api.Purchase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable snapshot of the manage-subscription screen: the current subscription, menu items,
 * package code, restore and confirmation flags, a pending purchase, and loading and error flags.
 * copy$default derives a changed snapshot from a bit mask. equals, hashCode and toString cover all
 * eight fields, so emitting an equal snapshot can be detected by comparison.
 */
public final class ManageSubscriptionViewState {
  public final Subscription subscription;
  /**
   * Menu items; the initial state uses an empty list rather than null.
   */
  public final List manageSubscriptionItems;
  public final int subscriptionPackageCode;
  public final boolean hasUnconfirmedSubscription;
  public final boolean showSubscriptionRestoringDialog;
  /**
   * A single Purchase or null; the initial state passes null.
   */
  public final Purchase unAcknowledgedPurchases;
  public final boolean isLoading;
  public final boolean isError;

  public ManageSubscriptionViewState(Subscription subscription, List manageSubscriptionItems, int subscriptionPackageCode, boolean hasUnconfirmedSubscription, boolean showSubscriptionRestoringDialog, Purchase purchase, boolean isLoading, boolean isError) {
    this.subscription = subscription;
    this.manageSubscriptionItems = manageSubscriptionItems;
    this.subscriptionPackageCode = subscriptionPackageCode;
    this.hasUnconfirmedSubscription = hasUnconfirmedSubscription;
    this.showSubscriptionRestoringDialog = showSubscriptionRestoringDialog;
    this.unAcknowledgedPurchases = purchase;
    this.isLoading = isLoading;
    this.isError = isError;
  }

  // Bit 0x40 has no argument: when unset, isLoading becomes false.
  public static ManageSubscriptionViewState copy$default(ManageSubscriptionViewState manageSubscriptionViewState, Subscription subscription, List list, int subscriptionPackageCode, boolean hasUnconfirmedSubscription, boolean showSubscriptionRestoringDialog, Purchase purchase, boolean isError, int mask) {
    // A set bit in mask keeps the old field and a clear bit takes the argument: 1 subscription, 2
    // items, 4 package code, 8 unconfirmed flag, 16 restoring dialog, 32 purchase, 128 isError.
    // For example, mask 127 with isError true keeps everything else and sets isError. Mask 191
    // leaves bit 64 clear, which resets isLoading to false.
    Subscription subscriptionCopy = (mask & 1) != 0 ? manageSubscriptionViewState.subscription : subscription;
    List manageSubscriptionItemsCopy = (mask & 2) != 0 ? manageSubscriptionViewState.manageSubscriptionItems : list;
    int subscriptionPackageCodeCopy = (mask & 4) != 0 ? manageSubscriptionViewState.subscriptionPackageCode : subscriptionPackageCode;
    boolean hasUnconfirmedSubscriptionCopy = (mask & 8) != 0 ? manageSubscriptionViewState.hasUnconfirmedSubscription : hasUnconfirmedSubscription;
    boolean showSubscriptionRestoringDialogCopy = (mask & 16) != 0 ? manageSubscriptionViewState.showSubscriptionRestoringDialog : showSubscriptionRestoringDialog;
    Purchase unAcknowledgedPurchasesCopy = (mask & 32) != 0 ? manageSubscriptionViewState.unAcknowledgedPurchases : purchase;
    // There is no isLoading parameter, so this copy can only keep isLoading or clear it to false,
    // never set it to true.
    boolean isLoadingCopy = (mask & 64) != 0 ? manageSubscriptionViewState.isLoading : false;
    boolean isErrorCopy = (mask & 128) != 0 ? manageSubscriptionViewState.isError : isError;
    return new ManageSubscriptionViewState(subscriptionCopy, manageSubscriptionItemsCopy, subscriptionPackageCodeCopy, hasUnconfirmedSubscriptionCopy, showSubscriptionRestoringDialogCopy, unAcknowledgedPurchasesCopy, isLoadingCopy, isErrorCopy);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ManageSubscriptionViewState)) {
      return false;
    }
    ManageSubscriptionViewState manageSubscriptionViewState = (ManageSubscriptionViewState) obj;
    // Object fields are compared with Intrinsics.areEqual, which counts two nulls as equal.
    // Primitives are compared with ==, in declaration order, stopping at the first mismatch.
    return Intrinsics.areEqual(this.subscription, manageSubscriptionViewState.subscription) && Intrinsics.areEqual(this.manageSubscriptionItems, manageSubscriptionViewState.manageSubscriptionItems) && this.subscriptionPackageCode == manageSubscriptionViewState.subscriptionPackageCode && this.hasUnconfirmedSubscription == manageSubscriptionViewState.hasUnconfirmedSubscription && this.showSubscriptionRestoringDialog == manageSubscriptionViewState.showSubscriptionRestoringDialog && Intrinsics.areEqual(this.unAcknowledgedPurchases, manageSubscriptionViewState.unAcknowledgedPurchases) && this.isLoading == manageSubscriptionViewState.isLoading && this.isError == manageSubscriptionViewState.isError;
  }

  @Override
  public final int hashCode() {
    Subscription subscription = this.subscription;
    // Folds fields in declaration order as hash = (hash + field) * 31, with null subscription and
    // purchase contributing 0.
    int hashCode = (subscription == null ? 0 : subscription.hashCode()) * 31;
    // No null check here, so a null item list throws NullPointerException.
    hashCode = (hashCode + this.manageSubscriptionItems.hashCode()) * 31;
    hashCode = (hashCode + Integer.hashCode(this.subscriptionPackageCode)) * 31;
    hashCode = (hashCode + Boolean.hashCode(this.hasUnconfirmedSubscription)) * 31;
    hashCode = (hashCode + Boolean.hashCode(this.showSubscriptionRestoringDialog)) * 31;
    Purchase purchase = this.unAcknowledgedPurchases;
    hashCode = (hashCode + (purchase != null ? purchase.hashCode() : 0)) * 31;
    hashCode = (hashCode + Boolean.hashCode(this.isLoading)) * 31;
    // The last field is added without a final multiply by 31.
    return Boolean.hashCode(this.isError) + hashCode;
  }

  @Override
  public final String toString() {
    // Lists all eight fields in declaration order for logging and debugging.
    return "ManageSubscriptionViewState(subscription=" + this.subscription + ", manageSubscriptionItems=" + this.manageSubscriptionItems + ", subscriptionPackageCode=" + this.subscriptionPackageCode + ", hasUnconfirmedSubscription=" + this.hasUnconfirmedSubscription + ", showSubscriptionRestoringDialog=" + this.showSubscriptionRestoringDialog + ", unAcknowledgedPurchases=" + this.unAcknowledgedPurchases + ", isLoading=" + this.isLoading + ", isError=" + this.isError + ")";
  }
}
