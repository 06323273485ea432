/*
 * Immutable holder for the subscription screen's eleven fields, from loading and error flags to
 * the selected plan, pending purchase and payment method. New states are made with copy$default,
 * whose bit mask says which fields come from an existing state and which from arguments. The mask
 * constructor fills defaults the same way, and EMPTY is built with every bit set. packageType,
 * ispSubscriptionState and paymentMethod are checked non-null on construction, which hashCode
 * relies on.
 */
package app.subscription;

import app1001.common.domain.model.cms.Option;
import app1001.common.domain.model.cms.SubscriptionOptions;
import app1001.common.domain.model.subscription.IspSubscriptionState;
import app1001.common.domain.model.subscription.PackageType;

import com.android.billingclient.api.Purchase;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionViewState {
    /**
     * Mask 2047 sets all eleven bits, so the options are null, both strings are empty, packageType
     * is Free and a new IspSubscriptionState is made.
     */
    public static final SubscriptionViewState EMPTY = new SubscriptionViewState((SubscriptionOptions) null, 2047);
    public final boolean isError;
    public final boolean isLoading;
    public final String baseImageUrl;
    public final IspSubscriptionState ispSubscriptionState;
    public final String paymentMethod;
    public final PackageType packageType;
    public final Option selectedPlan;
    public final boolean showSubscriptionPaymentStatus;
    /**
     * Purchase awaiting acknowledgement; the successful-purchase body sets it through copy$default
     * with mask 1983.
     */
    public final Purchase tempPurchase;
    public final SubscriptionOptions subscriptionOptions;
    /**
     * Null until a payment result is known; the purchase-state tracking body does nothing while it
     * is null.
     */
    public final PaymentResult subscriptionStatus;

    public SubscriptionViewState(boolean isLoading, PaymentResult subscriptionStatus, boolean showSubscriptionPaymentStatus, boolean isError, SubscriptionOptions subscriptionOptions, Option selectedPlan, Purchase tempPurchase, String baseImageUrl, PackageType packageType, IspSubscriptionState ispSubscriptionState, String paymentMethod) {
        // Nulls in packageType, ispSubscriptionState or paymentMethod throw; every other field may
        // be null or false.
        Intrinsics.checkNotNullParameter(packageType, "packageType");
        Intrinsics.checkNotNullParameter(ispSubscriptionState, "ispSubscriptionState");
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        this.isLoading = isLoading;
        this.subscriptionStatus = subscriptionStatus;
        this.showSubscriptionPaymentStatus = showSubscriptionPaymentStatus;
        this.isError = isError;
        this.subscriptionOptions = subscriptionOptions;
        this.selectedPlan = selectedPlan;
        this.tempPurchase = tempPurchase;
        this.baseImageUrl = baseImageUrl;
        this.packageType = packageType;
        this.ispSubscriptionState = ispSubscriptionState;
        this.paymentMethod = paymentMethod;
    }

    // Each set bit in mask keeps the current value of the matching field.
    public static SubscriptionViewState copy$default(SubscriptionViewState source, boolean isLoading, PaymentResult subscriptionStatus, boolean showSubscriptionPaymentStatus, SubscriptionOptions subscriptionOptions, Option selectedPlan, Purchase tempPurchase, String baseImageUrl, PackageType packageType, IspSubscriptionState ispSubscriptionState, String paymentMethod, int mask) {
        // Bit values are 1 isLoading, 2 subscriptionStatus, 4 showSubscriptionPaymentStatus, 8
        // isError, 16 subscriptionOptions, 32 selectedPlan, 64 tempPurchase, 128 baseImageUrl, 256
        // packageType, 512 ispSubscriptionState, 1024 paymentMethod.
        boolean newIsLoading = (mask & 1) != 0 ? source.isLoading : isLoading;
        PaymentResult newSubscriptionStatus = (mask & 2) != 0 ? source.subscriptionStatus : subscriptionStatus;
        boolean newShowStatus = (mask & 4) != 0 ? source.showSubscriptionPaymentStatus : showSubscriptionPaymentStatus;
        // There is no isError argument, so a clear bit 8 always resets the error flag to false.
        boolean newIsError = (mask & 8) != 0 ? source.isError : false;
        SubscriptionOptions newOptions = (mask & 16) != 0 ? source.subscriptionOptions : subscriptionOptions;
        Option newSelectedPlan = (mask & 32) != 0 ? source.selectedPlan : selectedPlan;
        Purchase newTempPurchase = (mask & 64) != 0 ? source.tempPurchase : tempPurchase;
        String newBaseImageUrl = (mask & 128) != 0 ? source.baseImageUrl : baseImageUrl;
        PackageType newPackageType = (mask & 256) != 0 ? source.packageType : packageType;
        IspSubscriptionState newIspState = (mask & 512) != 0 ? source.ispSubscriptionState : ispSubscriptionState;
        String newPaymentMethod = (mask & 1024) != 0 ? source.paymentMethod : paymentMethod;
        // Dereferences source so a null source throws even when every mask bit is clear.
        source.getClass();
        // Checked after merging, so a clear bit paired with a null argument fails here; for
        // example mask 2046 keeps all three from source and passes.
        Intrinsics.checkNotNullParameter(newPackageType, "packageType");
        Intrinsics.checkNotNullParameter(newIspState, "ispSubscriptionState");
        Intrinsics.checkNotNullParameter(newPaymentMethod, "paymentMethod");
        return new SubscriptionViewState(newIsLoading, newSubscriptionStatus, newShowStatus, newIsError, newOptions, newSelectedPlan, newTempPurchase, newBaseImageUrl, newPackageType, newIspState, newPaymentMethod);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionViewState)) {
            return false;
        }
        SubscriptionViewState subscriptionViewState = (SubscriptionViewState) obj;
        // All eleven fields take part, in constructor order, matching the fields hashed below.
        if (this.isLoading != subscriptionViewState.isLoading || !Intrinsics.areEqual((Object) this.subscriptionStatus, (Object) subscriptionViewState.subscriptionStatus) || this.showSubscriptionPaymentStatus != subscriptionViewState.showSubscriptionPaymentStatus || this.isError != subscriptionViewState.isError || !Intrinsics.areEqual((Object) this.subscriptionOptions, (Object) subscriptionViewState.subscriptionOptions) || !Intrinsics.areEqual((Object) this.selectedPlan, (Object) subscriptionViewState.selectedPlan) || !Intrinsics.areEqual((Object) this.tempPurchase, (Object) subscriptionViewState.tempPurchase) || !Intrinsics.areEqual(this.baseImageUrl, subscriptionViewState.baseImageUrl) || !Intrinsics.areEqual((Object) this.packageType, (Object) subscriptionViewState.packageType) || !Intrinsics.areEqual((Object) this.ispSubscriptionState, (Object) subscriptionViewState.ispSubscriptionState) || !Intrinsics.areEqual(this.paymentMethod, subscriptionViewState.paymentMethod)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over the same fields and order as equals; nullable fields
        // contribute 0 when null, so equal states always hash equally.
        int hashCode = Boolean.hashCode(this.isLoading) * 31;
        PaymentResult paymentResult = this.subscriptionStatus;
        int withStatus = (hashCode + (paymentResult == null ? 0 : paymentResult.hashCode())) * 31;
        int combineHash = (withStatus + Boolean.hashCode(this.showSubscriptionPaymentStatus)) * 31;
        combineHash = (combineHash + Boolean.hashCode(this.isError)) * 31;
        SubscriptionOptions subscriptionOptions = this.subscriptionOptions;
        int withOptions = (combineHash + (subscriptionOptions == null ? 0 : subscriptionOptions.hashCode())) * 31;
        Option option = this.selectedPlan;
        int withPlan = (withOptions + (option == null ? 0 : option.hashCode())) * 31;
        Purchase purchase = this.tempPurchase;
        int withPurchase = (withPlan + (purchase == null ? 0 : purchase.hashCode())) * 31;
        String imageUrl = this.baseImageUrl;
        int withImage = (withPurchase + (imageUrl != null ? imageUrl.hashCode() : 0)) * 31;
        // The three fields that cannot be null are hashed without guards and folded in last, with
        // paymentMethod added without a final multiply.
        return this.paymentMethod.hashCode() + ((this.ispSubscriptionState.hashCode() + ((this.packageType.hashCode() + withImage) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Lists every field by name in constructor order.
        StringBuilder builder = new StringBuilder("SubscriptionViewState(isLoading=");
        builder.append(this.isLoading);
        builder.append(", subscriptionStatus=");
        builder.append(this.subscriptionStatus);
        builder.append(", showSubscriptionPaymentStatus=");
        builder.append(this.showSubscriptionPaymentStatus);
        builder.append(", isError=");
        builder.append(this.isError);
        builder.append(", subscriptionOptions=");
        builder.append(this.subscriptionOptions);
        builder.append(", selectedPlan=");
        builder.append(this.selectedPlan);
        builder.append(", tempPurchase=");
        builder.append(this.tempPurchase);
        builder.append(", baseImageUrl=");
        builder.append(this.baseImageUrl);
        builder.append(", packageType=");
        builder.append(this.packageType);
        builder.append(", ispSubscriptionState=");
        builder.append(this.ispSubscriptionState);
        builder.append(", paymentMethod=");
        builder.append(this.paymentMethod);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Each set bit picks the default for its field: 16 makes subscriptionOptions null, 128 and
     * 1024 give empty strings, 256 gives PackageType.Free and 512 a new IspSubscriptionState. A
     * clear 256, 512 or 1024 passes null to the main constructor, which throws.
     */
    public SubscriptionViewState(SubscriptionOptions subscriptionOptions, int mask) {
        // Booleans start false, and status, plan and purchase start null whatever the mask.
        this(false, null, false, false, (mask & 16) != 0 ? null : subscriptionOptions, null, null, (mask & 128) != 0 ? "" : null, (mask & 256) != 0 ? PackageType.Free.INSTANCE : null, (mask & 512) != 0 ? new IspSubscriptionState() : null, (mask & 1024) != 0 ? "" : null);
    }
}
