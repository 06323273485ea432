/*
 * Immutable snapshot of what the settings screen shows: subscription end date and type, phone,
 * email, image base URL, an optional subscription, a loading flag and an optional error. The first
 * five fields must be non-null, and both the constructor and copy check this. copy builds a new
 * state from bit flags. equals, hashCode and toString each cover all eight fields in declaration
 * order.
 */
package app.settings2;

import app1001.common.domain.model.subscription.PackageType;
import app1001.common.domain.model.subscription.Subscription;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewState {

    /**
     * Bitwise OR of the stable flags of Subscription and PackageType; it is nonzero if either flag
     * is nonzero.
     */
    public static final int stable = Subscription.$stable | PackageType.$stable;
    public final String subscriptionEnDate;
    public final PackageType userSubscriptionType;
    public final String userPhoneNumber;
    public final String userEmail;
    public final String baseImageUrl;
    public final Subscription subscription;
    public final boolean isLoading;
    public final String errorMessage;

    /**
     * Throws if any of the first five arguments is null; subscription and errorMessage may be
     * null.
     */
    public SettingsViewState(String subscriptionEnDate, PackageType userSubscriptionType, String userPhoneNumber, String userEmail, String baseImageUrl, Subscription subscription, boolean isLoading, String errorMessage) {
        Intrinsics.checkNotNullParameter(subscriptionEnDate, "subscriptionEnDate");
        Intrinsics.checkNotNullParameter(userSubscriptionType, "userSubscriptionType");
        Intrinsics.checkNotNullParameter(userPhoneNumber, "userPhoneNumber");
        Intrinsics.checkNotNullParameter(userEmail, "userEmail");
        Intrinsics.checkNotNullParameter(baseImageUrl, "baseImageUrl");
        this.subscriptionEnDate = subscriptionEnDate;
        this.userSubscriptionType = userSubscriptionType;
        this.userPhoneNumber = userPhoneNumber;
        this.userEmail = userEmail;
        this.baseImageUrl = baseImageUrl;
        this.subscription = subscription;
        this.isLoading = isLoading;
        this.errorMessage = errorMessage;
    }

    /**
     * Flag bits follow field order; a set bit keeps the old value and a clear bit takes the
     * argument: 1 end date, 2 type, 4 phone, 8 email, 16 image URL, 32 subscription, 64 isLoading,
     * 128 error. For example, flags 239 (every bit but 16) changes only baseImageUrl, and flags
     * 255 yields an equal copy.
     */
    public static SettingsViewState copy(SettingsViewState state, String newSubscriptionEnDate, PackageType newUserSubscriptionType, String newUserPhoneNumber, String newBaseImageUrl, Subscription newSubscription, String newErrorMessage, int flags) {
        String subscriptionEnDate = (flags & 1) != 0 ? state.subscriptionEnDate : newSubscriptionEnDate;
        PackageType userSubscriptionType = (flags & 2) != 0 ? state.userSubscriptionType : newUserSubscriptionType;
        String userPhoneNumber = (flags & 4) != 0 ? state.userPhoneNumber : newUserPhoneNumber;
        // Email has no argument, so a clear bit 8 yields null, which the check below rejects; the
        // one shown caller passes 239, which keeps bit 8 set.
        String userEmail = (flags & 8) != 0 ? state.userEmail : null;
        String baseImageUrl = (flags & 16) != 0 ? state.baseImageUrl : newBaseImageUrl;
        Subscription subscription = (flags & 32) != 0 ? state.subscription : newSubscription;
        // isLoading has no argument either, so a clear bit 64 resets it to false.
        boolean isLoading = (flags & 64) != 0 ? state.isLoading : false;
        String errorMessage = (flags & 128) != 0 ? state.errorMessage : newErrorMessage;
        state.getClass();
        // Applies the same non-null rules as the constructor, so an invalid combination of flags
        // and arguments throws here.
        Intrinsics.checkNotNullParameter(subscriptionEnDate, "subscriptionEnDate");
        Intrinsics.checkNotNullParameter(userSubscriptionType, "userSubscriptionType");
        Intrinsics.checkNotNullParameter(userPhoneNumber, "userPhoneNumber");
        Intrinsics.checkNotNullParameter(userEmail, "userEmail");
        Intrinsics.checkNotNullParameter(baseImageUrl, "baseImageUrl");
        return new SettingsViewState(subscriptionEnDate, userSubscriptionType, userPhoneNumber, userEmail, baseImageUrl, subscription, isLoading, errorMessage);
    }

    /**
     * Compares all eight fields; Intrinsics.areEqual treats two nulls as equal, which matters for
     * subscription and errorMessage.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsViewState)) {
            return false;
        }
        SettingsViewState settingsViewState = (SettingsViewState) obj;
        String otherDate = settingsViewState.subscriptionEnDate;
        String date = this.subscriptionEnDate;
        return Intrinsics.areEqual(date, otherDate)
                && Intrinsics.areEqual(this.userSubscriptionType, settingsViewState.userSubscriptionType)
                && Intrinsics.areEqual(this.userPhoneNumber, settingsViewState.userPhoneNumber)
                && Intrinsics.areEqual(this.userEmail, settingsViewState.userEmail)
                && Intrinsics.areEqual(this.baseImageUrl, settingsViewState.baseImageUrl)
                && Intrinsics.areEqual(this.subscription, settingsViewState.subscription)
                && this.isLoading == settingsViewState.isLoading
                && Intrinsics.areEqual(this.errorMessage, settingsViewState.errorMessage);
    }

    public final int hashCode() {
        // Folds the eight fields with multiplier 31 in the same order that equals compares them. A
        // null subscription or error contributes 0, so equal states hash equal.
        int hash = (this.userSubscriptionType.hashCode() + (this.subscriptionEnDate.hashCode() * 31)) * 31;
        hash = (hash + this.userPhoneNumber.hashCode()) * 31;
        hash = (hash + this.userEmail.hashCode()) * 31;
        hash = (hash + this.baseImageUrl.hashCode()) * 31;
        Subscription subscription = this.subscription;
        int hashWithLoading = ((hash + (subscription == null ? 0 : subscription.hashCode())) * 31 + Boolean.hashCode(this.isLoading)) * 31;
        String errorMessage = this.errorMessage;
        return hashWithLoading + (errorMessage != null ? errorMessage.hashCode() : 0);
    }

    public final String toString() {
        // Prints every field in declaration order, with nulls printed as the text null.
        StringBuilder builder = new StringBuilder("SettingsViewState(subscriptionEnDate=");
        builder.append(this.subscriptionEnDate);
        builder.append(", userSubscriptionType=");
        builder.append(this.userSubscriptionType);
        builder.append(", userPhoneNumber=");
        builder.append(this.userPhoneNumber);
        builder.append(", userEmail=");
        builder.append(this.userEmail);
        builder.append(", baseImageUrl=");
        builder.append(this.baseImageUrl);
        builder.append(", subscription=");
        builder.append(this.subscription);
        builder.append(", isLoading=");
        builder.append(this.isLoading);
        builder.append(", errorMessage=");
        builder.append(this.errorMessage);
        builder.append(")");
        return builder.toString();
    }
}
