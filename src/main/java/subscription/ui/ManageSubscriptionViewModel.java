package subscription.ui;

import android.content.Context;

import app1001.common.domain.model.subscription.PackageType;

import app.billing.BillingClientWrapper;

import androidx.lifecycle.ViewModelKt;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlowKt;

import app.content.BillingDataSource;
import app.content.SubscriptionDataSource;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.base.ViewModelBase;

/**
 * View model for the manage-subscription screen. It holds a MutableStateFlow of
 * ManageSubscriptionViewState, exposed read-only through getState, and creates a billing client
 * wrapper from the given context. An ObserveSubscriptionsJob launched in the view-model scope
 * works from this instance, and onCleared releases the billing client.
 */
public final class ManageSubscriptionViewModel extends ViewModelBase {
  public final SubscriptionDataSource subscriptionRepository;
  public final BillingDataSource billingRepository;
  public final MutableStateFlow state;
  public final BillingClientWrapper billingClient;

  public ManageSubscriptionViewModel(SubscriptionDataSource subscriptionRepository, BillingDataSource billingRepository, Context context) {
    this.subscriptionRepository = subscriptionRepository;
    this.billingRepository = billingRepository;
    // Starting state: no subscription, an empty item list, the free package code, every flag false
    // and no purchase.
    this.state = StateFlowKt.MutableStateFlow(new ManageSubscriptionViewState(null, EmptyList.INSTANCE, PackageType.Free.INSTANCE.getCode(), false, false, null, false, false));
    BillingClientWrapper wrapper;
    // The wrapper is constructed while holding BillingClientWrapper.LOCK.
    synchronized (BillingClientWrapper.LOCK) {
      wrapper = new BillingClientWrapper(context);
    }
    this.billingClient = wrapper;
    // Launched only after every field is assigned, because the job receives this instance and may
    // read state and billingClient at once.
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveSubscriptionsJob(this, null));
  }

  @Override
  public final void onCleared() {
    // Releases the wrapper created in the constructor when the view model is cleared.
    this.billingClient.release();
  }

  @Override
  public final StateFlow getState() {
    return this.state;
  }
}
