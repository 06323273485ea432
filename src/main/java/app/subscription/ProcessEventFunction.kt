/*
 * Routes each subscription screen event to state updates, tracking calls, billing launches and
 * navigation effects on the view model. Every branch writes through the same MutableStateFlow and
 * often reads it back right after updating, so later reads see the new values. The retry and
 * continue branches assert selectedPlan non-null before launching billing, so SetupPlans or
 * UpdateSelectedPlan must have set a plan first. Purchase verification and ISP eligibility checks
 * run in viewModelScope and report back through dispatch.
 */
package app.subscription

import app.billing.BillingClientWrapper
import app.content.client
import app.tracking.EventBus

import app1001.common.domain.model.cms.Header
import app1001.common.domain.model.cms.Option
import app1001.common.domain.model.cms.OptionType
import app1001.common.domain.model.cms.PeriodType
import app1001.common.domain.model.cms.Plans
import app1001.common.domain.model.cms.Price
import app1001.common.domain.model.cms.PriceUnit
import app1001.common.domain.model.cms.SubscriptionOptions
import app1001.common.domain.model.subscription.PackageType

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun SubscriptionViewModel.processEvent(event: SubscriptionEvent) {
    val mutableState: MutableStateFlow<SubscriptionViewState> = this.state
    val resources: BillingClientWrapper = this.resourceManager

    when (event) {
        is UpdateSelectedPlan -> {
            val selectedPlan = event.plan
            mutableState.update { it.copy(selectedPlan = selectedPlan) }
            // A voucher option sends only a fixed voucher event; any other plan sends a
            // plan-changed event built from that plan's fields.
            if (event.plan.type == OptionType.redeemVoucher) {
                EventBus.trackers.trackEvent(TrackingEvent.VOUCHER_SELECTED_CLICK)
            } else {
                EventBus.trackers.trackEvent(TrackingEvent.PlanPlanChanged(selectedPlan) {
                    planType = it.type.value
                    periodType = it.period.name
                    priceRefCode = it.packageReferenceCode
                    priceCurrency = it.price.default.currencySymbol
                    // Vendor falls back from the plan's first partner, to the plans-level title,
                    // to "none".
                    subscriptionVendor = it.partners?.firstOrNull()
                        ?: mutableState.value.subscriptionOptions?.subscriptionOptions?.title
                        ?: "none"
                })
            }
        }

        is RetryPayment -> {
            EventBus.trackers.sendEvent("svod_retry_payment")
            // Loading is set before branching, so both the verification path and the billing path
            // start with loading shown and the error cleared.
            mutableState.update { it.copy(isLoading = true, isError = false) }
            val purchase = mutableState.value.tempPurchase
            val status = this.state.value.subscriptionStatus
            // Verification is retried only when the last status was a server error and a purchase
            // is kept; otherwise billing restarts for the selected plan.
            if (status is PaymentServerError && purchase != null) {
                this.viewModelScope.launch {
                    // A purchase with no products sends an empty productId.
                    this@processEvent.billingRepository.subscriptionRepository.verifyPurchase(
                        purchase.purchaseToken,
                        purchase.products.firstOrNull().orEmpty(),
                    )
                        .onSuccess {
                            EventBus.trackers.sendEvent("svod_server_success")
                            // Success and failure both call dispatch(null); only the tracked event
                            // name differs.
                            this@processEvent.dispatch(null)
                        }
                        .onFailure {
                            EventBus.trackers.sendEvent("svod_server_failed")
                            this@processEvent.dispatch(null)
                        }
                }
            } else {
                val selectedPlan = this.state.value.selectedPlan
                resources.launchBillingFlow(event.activity, selectedPlan!!)
            }
        }

        is OnCancelSubscriptionFlow -> mutableState.update { it.copy(isLoading = false, isError = false) }

        is SetupPlans -> {
            // The ISP state is stored first because the lines below read it back from mutableState
            // rather than from the event.
            mutableState.update { it.copy(ispSubscriptionState = event.ispSubscriptionState) }
            val appConfig = this@processEvent.paymentRepository.config.androidSubscriptionPlansScreenV2
            val ispName = mutableState.value.ispSubscriptionState.ispName
            // Any package other than the three listed falls back to the generic ISP reference
            // code.
            val ispPackage = PackageType.valueFor(mutableState.value.ispSubscriptionState.packageType.toIntOrNull() ?: 0)
            val packageReferenceCode = when {
                ispPackage == PackageType.Entertainment -> "entertainmentPackage"
                ispPackage == PackageType.Sport -> "sportsPackage"
                ispPackage == PackageType.Ultimate -> "ultimatePackage"
                else -> "subscription_isp"
            }
            // The ISP option has zero prices in every unit, a monthly period and the reference
            // code chosen above, and it borrows partners and tags from the first configured
            // option.
            val ispPlan = Option(
                "",
                appConfig.subscriptionOptions?.options?.firstOrNull()?.partners,
                PeriodType.monthly,
                null,
                Price(
                    PriceUnit(0.0, "IQD", "0.00"),
                    PriceUnit(0.0, "$", "0.00"),
                    PriceUnit(0.0, "$", "0.00")
                ),
                packageReferenceCode,
                OptionType.subscription,
                true,
                appConfig.subscriptionOptions?.options?.firstOrNull()?.tags
            )
            val isp = Plans(listOf(ispPlan), ispName)
            val subscriptionOptions = SubscriptionOptions(
                actionButton = appConfig.actionButton,
                closeButton = appConfig.closeButton,
                header = Header(
                    appConfig.header?.description.orEmpty(),
                    appConfig.header?.subtitle.orEmpty(),
                    "subscription_isp"
                ),
                subscriptionOptions = isp,
                globalFeatures = appConfig.globalFeatures
            )
            val subscriptionState = this.state.value.ispSubscriptionState
            // A non-empty username with status "ELIGIBLE" replaces the configured screen with the
            // single ISP plan; any other case keeps the configured options.
            val actualOptions = when {
                subscriptionState.username.isNotEmpty() && subscriptionState.ispStatus == "ELIGIBLE" -> subscriptionOptions
                else -> appConfig
            }
            // Picks the first option whose isDefault is false or null; for example, [true, false]
            // gives index 1.
            val selectedIndex = actualOptions.subscriptionOptions?.options?.indexOfFirst { it.isDefault != true }
            // An index of -1 (every option has isDefault true) or a null options list falls back
            // to index 0.
            val selectedDefaultIndex = if (selectedIndex == -1) 0 else selectedIndex ?: 0
            val selectedPlanDef = actualOptions.subscriptionOptions?.options?.get(selectedDefaultIndex)

            mutableState.update {
                it.copy(
                    subscriptionOptions = actualOptions,
                    selectedPlan = selectedPlanDef
                )
            }
        }

        is OnClickContinue -> {
            // A user who is not logged in gets only the login navigation effect, with no state
            // change or tracking.
            if (this.userAuthDataSource.isLoggedIn()) {
                val selectedPlan = this.state.value.selectedPlan
                if (selectedPlan?.type == OptionType.redeemVoucher) {
                    EventBus.trackers.trackEvent(TrackingEvent.VOUCHER_CONTINUE_CLICK)
                    this.sendEffect(NavigateGoToVoucherScreen.INSTANCE)
                } else {
                    val ispState = this.state.value.ispSubscriptionState
                    // This is the same eligibility test SetupPlans uses to show the ISP plan, so
                    // an eligible user goes to the ISP check instead of billing.
                    if (ispState.username.isNotEmpty() && ispState.ispStatus == "ELIGIBLE") {
                        mutableState.update { it.copy(isLoading = true) }
                        this.viewModelScope.launch {
                            // The ISP state is read again inside the coroutine, so the check uses
                            // the values current at launch.
                            val currentIspState = this@processEvent.state.value.ispSubscriptionState
                            val ispUserName = currentIspState.username
                            val ispName = currentIspState.ispName
                            (this@processEvent.purchaseRepository).subscriptionRepository.client
                                .checkIspEligibility(ispUserName, ispName)
                                .onSuccess {
                                    // On success the state read at launch is passed on with
                                    // LoginIspUserSuccess; on failure dispatch gets null.
                                    this@processEvent.dispatch(LoginIspUserSuccess(this@processEvent, ispState = currentIspState))
                                }
                                .onFailure {
                                    this@processEvent.dispatch(null)
                                }
                        }
                    } else {
                        mutableState.update { it.copy(isLoading = true) }
                        val plan = mutableState.value.selectedPlan
                        resources.launchBillingFlow(event.activity, plan!!)
                    }
                    // AddToCart is tracked for both the ISP and billing paths, right after they
                    // start, using the selected plan's fields at that moment.
                    EventBus.trackers
                        .trackEvent(TrackingEvent.AddToCart(this) {
                            // A plan with no type is tracked with the fixed value "selected_plan".
                            planType = mutableState.value.selectedPlan?.type?.value ?: "selected_plan"
                            periodType = mutableState.value.selectedPlan?.period?.name
                            amount = mutableState.value.selectedPlan?.price?.default?.amount
                            currency = mutableState.value.selectedPlan?.price?.default?.currencySymbol
                            planVendor = mutableState.value.selectedPlan?.title
                        })
                }
            } else {
                this.sendEffect(NavigateToLoginScreen.INSTANCE)
            }
        }
    }
}
