/*
 * Keeps the repositories it is given, creates its own billing client wrapper and exposes
 * subscription screen state as a MutableStateFlow of SubscriptionViewState. Construction logs an
 * open-plans event and starts collectors in viewModelScope on the wrapper's activeSubscriptions
 * and errorFlow. It then seeds state with the stored subscription type and the image resizer URL.
 * dispatch launches further work in the same scope. onCleared releases the wrapper, and the
 * collectors end when viewModelScope is cancelled.
 */
package app.subscription;

import android.content.Context;

import app1001.common.domain.model.subscription.PackageType;

import app1001.common.domain.model.account.AuthTokenManager;
import app.base.ViewModelBase;
import app.billing.BillingClientWrapper;
import app.content.BillingDataSource;
import app.content.CmsContentUseCase;
import app.content.SubscriptionDataSource;
import app.data.local.SettingsProvider;
import app.player.SwitchLambda;
import app.settings.AppConfigRepository;
import app.settings.PreferencesRepository;
import app.tracking.EventBus;
import app.tracking.TrackerGroup;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.functions.Function0;

public final class SubscriptionViewModel extends ViewModelBase {
    public final MutableStateFlow<SubscriptionViewState> state;
    /**
     * Built in the constructor rather than passed in, and released in onCleared.
     */
    public final BillingClientWrapper resourceManager;
    public final BillingDataSource billingRepository;
    public final CmsContentUseCase paymentRepository;
    public final SubscriptionDataSource purchaseRepository;
    public final SubscriptionDataSource planRepository;
    /**
     * Holds the PreferencesRepository argument; the seeding loop casts it back to read the
     * subscription type.
     */
    public final SettingsProvider userSession;
    public final AuthTokenManager userAuthDataSource;

    public SubscriptionViewModel(PreferencesRepository liga, AuthTokenManager userAuthRepository,
                                 BillingDataSource billingRepo, SubscriptionDataSource planRepository,
                                 CmsContentUseCase paymentRepository, SubscriptionDataSource purchaseRepo,
                                 Context context, AppConfigRepository appConfigRepository) {
        // Only this argument is null-checked; the message names the field it fills.
        Intrinsics.checkNotNullParameter(userAuthRepository, "userAuthDataSource");
        this.userSession = liga;
        this.userAuthDataSource = userAuthRepository;
        this.billingRepository = billingRepo;
        this.planRepository = planRepository;
        this.paymentRepository = paymentRepository;
        this.purchaseRepository = purchaseRepo;
        BillingClientWrapper manager;
        // Holding BillingClientWrapper.LOCK means no two wrappers are constructed at the same
        // time.
        synchronized (BillingClientWrapper.LOCK) {
            manager = new BillingClientWrapper(context);
        }
        this.resourceManager = manager;
        // The collectors launched below run in viewModelScope and may also write state, which is
        // why seeding uses compareAndSet rather than a plain set.
        this.state = StateFlowKt.MutableStateFlow(SubscriptionViewState.EMPTY);

        ((TrackerGroup) EventBus.Companion.getTrackers()).trackEvent(SwitchLambda.Companion.getOPEN_PLANS_CLICK());

        // Starts observing activeSubscriptions from construction onward: the purchases the store
        // reports are acknowledged and verified. The other payment results of the billing flow
        // update the payment status.
        FlowKt.launchIn(FlowKt.onEach(resourceManager.activeSubscriptions, new PurchasesObserver(this)), ViewModelKt.getViewModelScope(this));
        FlowKt.launchIn(FlowKt.onEach(resourceManager.errorFlow, new PaymentResultObserver(this)), ViewModelKt.getViewModelScope(this));

        SubscriptionViewState initial;
        SubscriptionViewState derived;
        // Compare-and-set retry: if state changed between the read and compareAndSet(), the copy is rebuilt
        // from the newer value. Preferences and configuration are re-read on each attempt.
        do {
            initial = (SubscriptionViewState) state.getValue();
            PackageType subscriptionType = ((PreferencesRepository) userSession).getSubscriptionType();
            String url = appConfigRepository.getConfiguration().getImageResizerServiceUrl();
            // copy$default starts from initial; its final int is the default-argument bit mask,
            // where a set bit keeps initial's value for that field.
            derived = SubscriptionViewState.copy$default(initial, false, null, false, null,
                    null, null, url, subscriptionType, null, null, 1663);
        } while (!state.compareAndSet(initial, derived));
    }

    @Override
    public void onCleared() {
        // Only the wrapper needs explicit release; viewModelScope, and with it both collectors and
        // any dispatch work, is cancelled by the framework on clear.
        resourceManager.release();
    }

    @Override
    public StateFlow getState() {
        return state;
    }

    /**
     * Launches ActiveSubscriptionFetch in viewModelScope with default start and no extra context,
     * handing it this and block, and returns without waiting for it to finish.
     */
    public void dispatch(Function0 block) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActiveSubscriptionFetch(
                this, block));
    }

    /**
     * The payment results of the billing flow, as the screen collects them.
     */
    public final Flow getPurchaseFlow() {
        return resourceManager.errorFlow;
    }
}
