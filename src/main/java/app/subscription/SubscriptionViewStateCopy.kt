package app.subscription

import app1001.common.domain.model.cms.Option
import app1001.common.domain.model.cms.SubscriptionOptions
import app1001.common.domain.model.subscription.IspSubscriptionState
import app1001.common.domain.model.subscription.PackageType
import com.android.billingclient.api.Purchase

/** Kotlin's named copy over the Java [SubscriptionViewState], for the Kotlin event handlers. */
fun SubscriptionViewState.copy(
    isLoading: Boolean = this.isLoading,
    subscriptionStatus: PaymentResult? = this.subscriptionStatus,
    showSubscriptionPaymentStatus: Boolean = this.showSubscriptionPaymentStatus,
    isError: Boolean = this.isError,
    subscriptionOptions: SubscriptionOptions? = this.subscriptionOptions,
    selectedPlan: Option? = this.selectedPlan,
    tempPurchase: Purchase? = this.tempPurchase,
    baseImageUrl: String? = this.baseImageUrl,
    packageType: PackageType = this.packageType,
    ispSubscriptionState: IspSubscriptionState = this.ispSubscriptionState,
    paymentMethod: String = this.paymentMethod,
) = SubscriptionViewState(
    isLoading, subscriptionStatus, showSubscriptionPaymentStatus, isError, subscriptionOptions, selectedPlan,
    tempPurchase, baseImageUrl, packageType, ispSubscriptionState, paymentMethod,
)
